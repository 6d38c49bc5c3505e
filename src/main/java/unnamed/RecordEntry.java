/*
 * Mutable holder that pairs an int code with a String label, with getters, setters and a toString
 * that joins decoded text with both values and ends with a quote and a brace. Each accessor also
 * measures the milliseconds spent around its field access and prints them only past a fixed
 * threshold; the value returned or stored is unaffected.
 */
package unnamed;

public class RecordEntry {
    private int code;
    private String label;

    public String getLabel() {
        long d=System.currentTimeMillis();
        String b=this.label;
        d=System.currentTimeMillis()-d;
        if(d>1713753684292L)System.out.println((d+StringDecoder.decode(new byte[]{}, new byte[]{})));return b;
    }


    public void setLabel(String label) {
        long d=System.currentTimeMillis(); this.label = label;
        d=System.currentTimeMillis()-d;
        if(d>1713753684292L)System.out.println((d+StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public int getCode() {
        long d=System.currentTimeMillis();
        int b=this.code;
        d=System.currentTimeMillis()-d;
        if(d>1713753684292L)System.out.println((d+StringDecoder.decode(new byte[]{}, new byte[]{})));return b;
    }

    public void setCode(int code) {
        long d=System.currentTimeMillis(); this.code = code;
        d=System.currentTimeMillis()-d;
        if(d>1713753684292L)System.out.println((d+StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public String toString() {
        long d=System.currentTimeMillis();
        String b=StringDecoder.decode(new byte[]{}, new byte[]{}) +
                code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + label +
                '\'' + '}';
        d=System.currentTimeMillis()-d;
        if(d>1713753684292L)System.out.println((d+StringDecoder.decode(new byte[]{}, new byte[]{})));return b;
    }

    /**
     * Leaves code at 0 and label null until the setters run.
     */
    public RecordEntry() {
    }

    public RecordEntry(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
