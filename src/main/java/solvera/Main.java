/*
 * Loads the native library "previsao" through JNA and forwards command-line strings to one of its
 * routines. main binds the library to Previsao, copies thirteen positional arguments, then calls
 * the routine chosen by the code in args[0].
 */
package solvera;

import com.sun.jna.Library;
import com.sun.jna.Native;

public class Main {
        
    /**
     * JNA maps each method by name to a library export, so names, including trailing underscores,
     * and parameter order must match the native routines.
     */
    public interface Previsao extends Library{
        public void previsao_(String arq_const, String arq_prev, String tipo, String di, String mi, String ai, String df, String mf, String af, String nivel, String op, String sim, String data);
        
        public void previsao_maxmin_excel_(String arq_const, String arq_prev, String tipo, String di, String mi, String ai, String df, String mf, String af, String nivel, String op, String sim);
        public void previsao_alturas_excel_(String arq_const, String arq_prev, String tipo, String di, String mi, String ai, String df, String mf, String af, String nivel, String op);
        public void previsao_disquete_(String arq_const, String arq_prev, String tipo, String di, String mi, String ai, String df, String mf, String af, String nivel, String op, String sim);
        public void tabua_(String arq_const, String arq_prev, String tipo, String di, String mi, String ai, String nivel);
        public void tabua_imp_(String arq_const, String arq_prev, String tipo, String di, String mi, String ai, String nivel);
        
    }
    public static void main(String[] args){
        System.out.println("Carregando...");
        // JNA applies platform naming to "previsao" (such as libprevisao.so or previsao.dll) and
        // throws if it is not found.
        Previsao previsao = Native.loadLibrary("previsao",Previsao.class);        
        System.out.println("Carregada.");        
        // args[0] selects the native routine; the remaining arguments are passed through to it
        String arq_const = args[1];
        String arq_prev = args[2];
        String tipo = args[3];
        String di = args[4];
        String mi = args[5];
        String ai = args[6];
        String df = args[7];
        String mf = args[8];
        String af = args[9];
        String nivel = args[10];
        String op = args[11];
        String sim = args[12];
        String opt = args[0];
        
        // Codes are distinct and case-sensitive, so at most one routine runs; an unknown code
        // calls nothing.
        if(opt.equals("MM"))
            previsao.previsao_maxmin_excel_(arq_const, arq_prev, tipo, di, mi, ai, df, mf, af, nivel, op, sim);
        
        if(opt.equals("AL"))
            previsao.previsao_alturas_excel_(arq_const, arq_prev, tipo, di, mi, ai, df, mf, af, nivel, op);    
        
        // PP passes a fixed literal, not an argument, as the thirteenth parameter.
        if(opt.equals("PP"))
            previsao.previsao_( arq_const,  arq_prev, tipo,  di, mi,  ai, df,  mf,  af, nivel, op, sim, "16/11/1971");
    }
}
