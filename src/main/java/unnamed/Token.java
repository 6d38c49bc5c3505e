package unnamed;

import lombok.Data;

@Data
public class Token {
    private String value;

    @Override
    public String toString() {

        long localTime= System.currentTimeMillis();
        String  va= llllI.iIll(new byte[]{}, new byte[]{}) + getValue() + llllI.iIll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753683877L){
            System.out.println(elapsed+ llllI.iIll(new byte[]{}, new byte[]{}));
        }
        return va;
    }
}
