/*
 * Reads a source-code string from the first argument and writes it to a newly recreated tmp.json
 * as JSON with an empty adv_codes list. It then passes the same string to eight inspector classes
 * in a fixed order and prints the file's canonical path.
 */
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Main {
    public static void main(String[] args) throws IOException {
        // With no arguments this throws ArrayIndexOutOfBoundsException before any file is touched.
        String inputCode = args[0];

        String tmp_file = "tmp.json";
        File file = new File(tmp_file);
        if(file.exists())
            file.delete();
        file.createNewFile();

        ArrayList<String> adv_codes= new ArrayList<>();
        JSONObject root = new JSONObject();
        root.put("code", inputCode);
        // Because the list is empty, the written JSON holds an empty adv_codes array.
        root.put("adv_codes", adv_codes);

        BufferedWriter bw = new BufferedWriter(new FileWriter(tmp_file));
        bw.write(root.toString());
        bw.close();
        inspectDataset(inputCode);

        System.out.println("path = " + file.getCanonicalPath());
    }

    private static void inspectDataset(String inputCode) throws IOException {
        // The first exception skips all later inspectors, but main still prints the path.
        try{
            new BooleanExchange().inspectSourceCode(inputCode);
            new LoopExchange().inspectSourceCode(inputCode);
            new SwitchToIf().inspectSourceCode(inputCode);
            new ReorderCondition().inspectSourceCode(inputCode);
            new PermuteStatement().inspectSourceCode(inputCode);
            new UnusedStatement().inspectSourceCode(inputCode);
            new LogStatement().inspectSourceCode(inputCode);
            new TryCatch().inspectSourceCode(inputCode);
        }catch(Exception ex){
            System.out.println("Exception: " + inputCode);
            ex.printStackTrace();
        }
    }

}
