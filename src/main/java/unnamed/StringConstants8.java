/*
 * Holds string constants that are never literals: each value comes from a StringDecoder.decode
 * call on two byte arrays, run when the interface that declares it is initialized. Interface
 * fields are implicitly public, static and final, so any class can read them through the interface
 * name or by implementing it. Because the values are not compile-time constants, the first read of
 * any of them triggers that interface's initialization and runs its decode calls. The nested Keys
 * and Extra interfaces are initialized separately from the outer one.
 */
package unnamed;

/**
 * Encoded string constants.
 */
public interface StringConstants8 {
    /**
     * Computed once by decode when StringConstants8 itself is initialized, not when the nested
     * interfaces are.
     */
    String keyOne = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyTwo = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Reading any one of the 27 keys here runs the decode calls for all 27, and none of the outer
     * or Extra ones.
     */
    interface Keys {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds a single constant, decoded only when this nested interface is first accessed.
     */
    interface Extra {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
