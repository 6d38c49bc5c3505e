/*
 * Collects twenty-two string constants, each the result of one StringDecoder.decode call.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final. Each value here comes from a method call,
 * so it is not a compile-time constant and is not inlined into callers. The first read of any one
 * of them initializes the interface, which evaluates all twenty-two decodes in declaration order.
 * If one decode throws, initialization fails with ExceptionInInitializerError and later reads
 * throw NoClassDefFoundError.
 */
public interface StringConstants5 {

     /**
      * First in initialization order, so it is decoded before all the others.
      */
     String stringConst01 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst02 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst03 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst04 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst05 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst06 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst07 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst08 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst09 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst10 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst11 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst12 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst13 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst14 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst15 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst16 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst17 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst18 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst19 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst20 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     String stringConst21 =
              StringDecoder.decode(new byte[]{}, new byte[]{});

     /**
      * Last to be decoded; it is assigned only after the twenty-one before it have succeeded.
      */
     String stringConst22 =
              StringDecoder.decode(new byte[]{}, new byte[]{});


}
