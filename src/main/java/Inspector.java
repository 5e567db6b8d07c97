/*
 * Rewrites one Java method's source with one of several structural rewrites and, when the printed
 * result differs, appends the new text to the "adv_codes" array in tmp.json. The base class parses
 * the method, keeps its printed form, and passes the body to the subclass's transform, which edits
 * the tree in place. It then compares the printed forms.
 */
import com.alibaba.fastjson.JSONObject;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.*;
import com.github.javaparser.ast.stmt.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static com.github.javaparser.StaticJavaParser.*;

public abstract class Inspector {
    public void inspectSourceCode(String inputCode) throws IOException {
        // Getting the body throws if the parsed method has none, such as an abstract declaration.
        MethodDeclaration method = parseMethodDeclaration(inputCode);
        String code = method.toString();
        transform(method.getBody().get());
        if (!method.toString().equals(code)) {
            Path path = Path.of("tmp.json");
            // tmp.json must already exist and hold an "adv_codes" array, and the whole file is
            // rewritten on each change.
            JSONObject root = JSONObject.parseObject(Files.readString(path));
            root.getJSONArray("adv_codes").add(method.toString());
            Files.writeString(path, root.toString());
        }
    }

    abstract void transform(BlockStmt body);
}

class BooleanExchange extends Inspector {
    void transform(BlockStmt body) {
        // Keeps each literal's value: true becomes !false and false becomes !true.
        body.findAll(BooleanLiteralExpr.class).forEach(b -> b.replace(parseExpression("!" + !b.getValue())));
    }
}

class LoopExchange extends Inspector {
    void transform(BlockStmt body) {
        body.findAll(WhileStmt.class).forEach(w -> w.replace(new ForStmt().setCompare(w.getCondition()).setBody(w.getBody())));
    }
}

class SwitchToIf extends Inspector {
    void transform(BlockStmt body) {
    }
}

class ReorderCondition extends Inspector {
    void transform(BlockStmt body) {
        for (BinaryExpr e : body.findAll(BinaryExpr.class)) {
            String op = e.getOperator().name();
            // Operands are swapped and the direction flipped, so a <= b becomes b >= a, while ==
            // and != keep their operator.
            if (op.matches("LESS.*|GREATER.*|.*EQUALS"))
                e.replace(new BinaryExpr(e.getRight(), e.getLeft(), BinaryExpr.Operator.valueOf(op.replace("LESS", "<").replace("GREATER", "LESS").replace("<", "GREATER"))));
        }
    }
}

class PermuteStatement extends Inspector {
    void transform(BlockStmt body) {
    }
}

class UnusedStatement extends Inspector {
    void transform(BlockStmt body) {
        body.addStatement(0, parseStatement("String unused = \"\";"));
    }
}

class LogStatement extends Inspector {
    void transform(BlockStmt body) {
        body.addStatement(0, parseStatement("System.out.println(\"log\");"));
    }
}

class TryCatch extends Inspector {
    void transform(BlockStmt body) {
        // The body prints with its braces, so they become the try block, and the catch rethrows so
        // exceptions still propagate.
        body.setStatements(parseBlock("{try " + body + " catch (Exception ex) { throw ex; }}").getStatements());
    }
}
