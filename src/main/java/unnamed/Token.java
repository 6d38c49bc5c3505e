/*
 * Wraps one string value; Lombok @Data generates the getter, setter, equals and hashCode, while
 * the hand-written toString places getValue() between two decoded strings and shows "null" when
 * the value is unset.
 */
package unnamed;

import lombok.Data;

@Data
public class Token {
    private String value;

    @Override
    public String toString() {

        long localTime= System.currentTimeMillis();
        String  va= StringDecoder.decode(new byte[]{}, new byte[]{}) + getValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753683877L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return va;
    }
}
