/*
 * Groups constants in three nested interfaces: integer preference keys, string state codes and one
 * tag key, each string produced by StringDecoder.decode when its nested interface is first
 * initialized.
 */
package unnamed;

public interface AdConstants2 {

    interface PrefKeys {
        /**
         * The values follow field order, not the names: KEY_SECOND is 0, KEY_FIRST is 1 and
         * KEY_THIRD is 2.
         */
        int KEY_FIRST = 1;

        int KEY_SECOND = 0;

        int KEY_THIRD = 2;

    }

    interface StateCodes {
        String KEY_SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface TagKeys {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
