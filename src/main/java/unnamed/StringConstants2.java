/*
 * Supplies named String values, each produced at run time by passing a pair of byte arrays to
 * StringDecoder.decode. The values are grouped into the outer interface, eight nested group
 * interfaces and seven inner Sub interfaces. Every field is implicitly public static final, but
 * its initializer is a method call, so none is a compile-time constant. Callers load each value
 * from its interface at run time, and the first such read initializes that interface. Each
 * interface initializes on its own, so reading a field in one group does not by itself run the
 * decode calls of another group or of the outer interface.
 */
package unnamed;

// Encoded string constants, decoded when each interface is initialized.
public interface StringConstants2 {
  /**
   * The three outer values are decoded together, in textual order, the first time any of them is
   * read, and that read does not initialize the nested interfaces below. Each call receives two
   * freshly allocated arrays that no other code here keeps a reference to.
   */
  String value1 = StringDecoder.decode(new byte[] { },
                                       new byte[] { }
  );

  /**
   * Because value2 is not a constant variable, it cannot be used as a switch case label or as an
   * annotation element value. The compiler also does not copy it into the classes that read it, so
   * changing its bytes here needs no rebuild of those callers.
   */
  String value2 = StringDecoder.decode(new byte[] { },
                                       new byte[] { }
  );

  /**
   * If decode throws a runtime exception while this interface initializes, the first read fails
   * with ExceptionInInitializerError. Every later read of any field in this interface then fails
   * with NoClassDefFoundError, so one bad pair disables all three values.
   */
  String value3 = StringDecoder.decode(new byte[] { },
                                       new byte[] { }
  );

  /**
   * Member interfaces are implicitly static, so ConstantGroupA has no tie to an enclosing instance
   * and is initialized separately from StringConstants2. Reading ConstantGroupA.value1 runs only
   * the decode call for this one field.
   */
  interface ConstantGroupA {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    /**
     * The Sub interface is its own initialization unit. On the first read of either of its two
     * values, both are decoded, and ConstantGroupA is not initialized.
     */
    interface ConstantGroupASub {
      String value1 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value2 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );
    }
  }

  /**
   * ConstantGroupB uses the same layout as ConstantGroupA: one value on the group itself and a
   * block of values in its Sub interface.
   */
  interface ConstantGroupB {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    /**
     * Reading any one of these three values decodes all three in textual order, so the first read
     * pays for the whole block.
     */
    interface ConstantGroupBSub {
      String value1 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value2 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value3 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );
    }
  }

  interface ConstantGroupD {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    /**
     * The eight values here initialize as one unit. For example, if decoding value5 throws, value6
     * to value8 are never assigned. All of ConstantGroupDSub then stays unusable for the rest of
     * the run, including value1 to value4, which had already decoded.
     */
    interface ConstantGroupDSub {
      String value1 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value2 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value3 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value4 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value5 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value6 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value7 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value8 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );
    }
  }

  interface ConstantGroupE {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    /**
     * ConstantGroupESub holds a single value, so its initialization runs exactly one decode call.
     */
    interface ConstantGroupESub {
      String value1 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );
    }
  }

  interface ConstantGroupF {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    /**
     * ConstantGroupFSub is the largest block, with fifty-four values. The first read of any one of
     * them runs all fifty-four decode calls before it returns, so each field added here raises the
     * cost of that first use.
     */
    interface ConstantGroupFSub {
      String value1 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value2 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value3 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value4 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value5 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value6 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value7 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value8 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value9 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      /**
       * The same field names recur in many of these interfaces. A reference such as value10
       * therefore resolves only through the name of its enclosing interface, or through a class
       * that implements or imports exactly one of them.
       */
      String value10 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value11 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value12 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value13 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value14 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value15 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value16 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value17 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value18 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value19 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value20 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value21 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value22 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value23 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value24 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value25 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value26 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value27 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value28 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value29 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value30 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value31 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value32 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value33 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value34 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value35 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value36 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value37 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value38 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value39 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value40 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value41 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value42 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value43 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value44 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value45 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value46 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value47 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value48 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value49 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value50 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value51 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value52 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      String value53 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );

      /**
       * value54 is decoded last in this block. A field added after it would be decoded after
       * value54 on the first use of ConstantGroupFSub.
       */
      String value54 = StringDecoder.decode(new byte[] { },
                                            new byte[] { }
      );
    }
  }

  /**
   * ConstantGroupC comes after ConstantGroupF in the source, but the order of sibling interfaces
   * has no effect here. Each one initializes only when it is first used.
   */
  interface ConstantGroupC {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    interface ConstantGroupCSub {
      String value1 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value2 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value3 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );
    }
  }

  interface ConstantGroupG {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    /**
     * The four values of ConstantGroupGSub are decoded together, in textual order, on the first
     * read of any of them.
     */
    interface ConstantGroupGSub {
      String value1 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value2 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value3 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );

      String value4 = StringDecoder.decode(new byte[] { },
                                           new byte[] { }
      );
    }
  }

  /**
   * ConstantGroupH is the only group without a Sub interface. Its three values sit directly on the
   * group and are decoded together on its first use.
   */
  interface ConstantGroupH {
    String value1 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    String value2 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );

    /**
     * value3 is the last initializer of ConstantGroupH, so if an earlier decode call in this group
     * throws, it is never assigned, and the whole group becomes unreadable.
     */
    String value3 = StringDecoder.decode(new byte[] { },
                                         new byte[] { }
    );
  }
}
