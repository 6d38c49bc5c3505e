/*
 * Groups integer codes into a top-level set and three nested interfaces for action, view and state
 * codes; each value sits in only one group and each name ends in its own value. Interface fields
 * are implicitly public, static and final, so these are compile-time constants copied into the
 * code that reads them, and a changed value reaches that code only after it is recompiled.
 */
package unnamed;

/**
 * A class implementing this interface inherits only the three top-level codes; the nested
 * interfaces are implicitly static and are reached by qualified name.
 */
public interface AdConstants8 {
    static int CODE_0 = 0;
    static int CODE_51 = 51;
    static int CODE_55 = 55;

    interface ActionCodes {
        static int CODE_1 = 1;
        static int CODE_2 = 2;
        static int CODE_3 = 3;
        static int CODE_4 = 4;
        static int CODE_10 = 10;
        static int CODE_11 = 11;
        static int CODE_13 = 13;
        static int CODE_14 = 14;
        static int CODE_15 = 15;
        static int CODE_21 = 21;
        static int CODE_22 = 22;
        static int CODE_23 = 23;
        static int CODE_24 = 24;
        static int CODE_34 = 34;
        static int CODE_35 = 35;
        static int CODE_36 = 36;
        static int CODE_37 = 37;
        static int CODE_38 = 38;
        static int CODE_39 = 39;
        static int CODE_40 = 40;
        static int CODE_41 = 41;
        static int CODE_42 = 42;
        static int CODE_43 = 43;
        static int CODE_44 = 44;
        static int CODE_45 = 45;
        static int CODE_46 = 46;
        static int CODE_47 = 47;
        static int CODE_48 = 48;
        static int CODE_49 = 49;
        static int CODE_56 = 56;
        static int CODE_57 = 57;
    }

    interface ViewCodes {
        static int CODE_5 = 5;
        static int CODE_6 = 6;
        static int CODE_7 = 7;
        static int CODE_8 = 8;
        static int CODE_9 = 9;
        static int CODE_16 = 16;
        static int CODE_17 = 17;
        static int CODE_18 = 18;
        static int CODE_19 = 19;
        static int CODE_20 = 20;
        static int CODE_25 = 25;
        static int CODE_26 = 26;
        static int CODE_33 = 33;
        static int CODE_50 = 50;
    }

    interface StateCodes {
        static int CODE_52 = 52;
        static int CODE_53 = 53;
        static int CODE_54 = 54;
    }
}
