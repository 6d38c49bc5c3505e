/*
 * Gathers the program's shared constants in one interface: a few top-level values taken from the
 * platform or the runtime configuration, and many nested interfaces that group small integer codes
 * or decoded strings. Each int member set from a literal is a compile-time constant that javac
 * copies into every class reading it. Each String member is computed by a StringDecoder.decode
 * call and is set only when the interface declaring it is initialized. Nested interfaces are
 * implicitly static and initialize separately from AppConstants and from each other, so reading a
 * field of one group does not run the configuration lookups at the top.
 */
package unnamed;

import java.io.File;

/**
 * Fields of an interface are implicitly public, static and final, and a class that implements
 * AppConstants inherits every name here unqualified. Initialization runs the top-level
 * initializers in declaration order, starting with TEXT_1 and ending with DEFAULT_SOURCE_TYPE.
 */
public interface AppConstants {
    /**
     * Not a compile-time constant: the decode call runs once, during AppConstants initialization,
     * and every reader then shares its result. Every String field in this file passes decode two
     * empty byte arrays.
     */
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * File.separator is itself set at runtime, so this copy is not inlined into callers; it is the
     * host's name separator, a backslash on Windows and a slash on Unix-like systems, and suits
     * building paths better than a hard-coded character.
     */
    public static final String FILE_SEPARATOR = File.separator;
    /** The app's key with the SDK's server (manifest meta-data APP_KEY), which the device info carries. */
    public static final String APP_KEY = AppRuntime.getInstance().getConfig().stringValue("APP_KEY", "");
    /** The brand and vendor tag of a build whose vendor is not configured dynamically (DynamicConfig). */
    public static final String DEFAULT_BRAND = AdConfig7.brand;
    /**
     * Like APP_KEY, this reads the runtime configuration while AppConstants initializes, so
     * AppRuntime.getInstance() must already return an instance with a config before the first read
     * of any non-inlined field here. If a lookup throws, the JVM raises
     * ExceptionInInitializerError and later uses of the interface fail with NoClassDefFoundError.
     */
    public static final String DEFAULT_VENDOR = AppRuntime.getInstance().getConfig().stringValue("vendor", "");
    /**
     * Unlike the literal ints in the nested groups, this int comes from a method call, so callers
     * read it from this interface instead of inlining it. It is looked up once, then stays fixed
     * for as long as the class stays loaded.
     */
    public static final int DEFAULT_SOURCE_TYPE = AppRuntime.getInstance().getConfig().intValue("sourceType", 0);
    
    /**
     * Reading either field initializes only this nested interface, running its two decode calls in
     * declaration order; AppConstants and its configuration lookups are not triggered.
     */
    public interface StringPairHolderA {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Initializes on its own, as StringPairHolderA does; its fields are separate objects from
     * StringPairHolderA's even though the decode arguments are the same.
     */
    public interface StringPairHolderB {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Callers get these numbers copied into their own bytecode, and reading them initializes
     * nothing. A changed value reaches only the classes recompiled against it.
     */
    public interface IntCodesA {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
    }
    
    /**
     * The groups are plain ints with no type of their own, so a value from one group compiles
     * wherever another group's code is expected; IntCodesC holds the same three numbers.
     */
    public interface IntCodesB {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * A single-member group; a check against it is a plain equality test against 1.
     */
    public interface IntCodeSingle {
        public static final int VALUE_1 = 1;
    }
    
    public interface IntCodesC {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * Holds 1 through 6 and 9, with 7 and 8 absent, and declaration order is not numeric. Code
     * that loops from the lowest to the highest value or indexes an array by value must allow for
     * the gaps.
     */
    public interface IntCodesD {
        public static final int VALUE_9 = 9;
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    /**
     * Holds 1, 2, 3, 4, 8 and 12; the largest value is 12 even though the group has only six
     * members.
     */
    public interface IntCodesE {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_12 = 12;
        public static final int VALUE_3 = 3;
        public static final int VALUE_8 = 8;
    }
    
    /**
     * Holds 1 through 6 and then jumps to 12.
     */
    public interface IntCodesF {
        public static final int VALUE_12 = 12;
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    /**
     * Holds 1 through 4 and 8 through 10; 5, 6 and 7 are absent.
     */
    public interface IntCodesG {
        public static final int VALUE_8 = 8;
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_10 = 10;
        public static final int VALUE_3 = 3;
        public static final int VALUE_9 = 9;
    }
    
    /**
     * Holds 1, 2 and 4; these happen to be distinct powers of two, but nothing in the code
     * combines them as bits.
     */
    public interface IntCodesH {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
        public static final int VALUE_4 = 4;
    }
    
    /**
     * Holds 1, 2, 4, 8, 9 and 12.
     */
    public interface IntCodesI {
        public static final int VALUE_2 = 2;
        public static final int VALUE_8 = 8;
        public static final int VALUE_1 = 1;
        public static final int VALUE_12 = 12;
        public static final int VALUE_4 = 4;
        public static final int VALUE_9 = 9;
    }
    
    public interface IntCodesJ {
        /**
         * The only negative code in the file, so a range check such as value >= 1 rejects it;
         * references to it compile with a deprecation warning but still get -1.
         */
        @Deprecated
        public static final int VALUE_NEG_1 = -1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
        public static final int VALUE_5 = 5;
    }
    
    /**
     * Holds 1, 2, 4, 5, 8, 9 and 12.
     */
    public interface IntCodesK {
        public static final int VALUE_12 = 12;
        public static final int VALUE_2 = 2;
        public static final int VALUE_5 = 5;
        public static final int VALUE_1 = 1;
        public static final int VALUE_9 = 9;
        public static final int VALUE_4 = 4;
        public static final int VALUE_8 = 8;
    }
    
    /**
     * Three sparse values, 1, 6 and 8.
     */
    public interface IntCodesL {
        public static final int VALUE_6 = 6;
        public static final int VALUE_1 = 1;
        public static final int VALUE_8 = 8;
    }
    
    public interface IntCodesM {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
        public static final int VALUE_4 = 4;
    }
    
    /**
     * A contiguous run from 1 to 7, unlike most groups here.
     */
    public interface IntCodesN {
        public static final int VALUE_7 = 7;
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    /**
     * The first read of any one of the four fields runs all four decode calls, because
     * initialization covers the whole interface.
     */
    public interface StringSetA {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Same initialization rule as StringSetA, with three decode calls.
     */
    public interface StringSetB {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    public interface IntCodesO {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * The only group with a zero member. A default-initialized int field or array element equals
     * VALUE_0, so an unset value cannot be told apart from it.
     */
    public interface IntFlagsA {
        public static final int VALUE_1 = 1;
        public static final int VALUE_0 = 0;
    }
    
    /**
     * Single-member group, equal in value to IntFlagSingleB.VALUE_1.
     */
    public interface IntFlagSingleA {
        public static final int VALUE_1 = 1;
    }
    
    public interface IntFlagSingleB {
        public static final int VALUE_1 = 1;
    }
    
    /**
     * 1 through 4; IntCodesO, IntCodesR and IntCodesT hold the same numbers, so equal values alone
     * do not show which group a value came from.
     */
    public interface IntCodesP {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * 1 through 5 contiguous.
     */
    public interface IntCodesQ {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    public interface IntCodesR {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * 1 through 6 contiguous, like IntCodesX, IntCodesY and IntCodesZ.
     */
    public interface IntCodesS {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    public interface IntCodesT {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * A contiguous run from 1 to 11, the longest gap-free group before IntCodesAC.
     */
    public interface IntCodesU {
        public static final int VALUE_9 = 9;
        public static final int VALUE_7 = 7;
        public static final int VALUE_10 = 10;
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
        public static final int VALUE_11 = 11;
    }
    
    public interface IntCodesV {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * 1 through 7 contiguous.
     */
    public interface IntCodesW {
        public static final int VALUE_6 = 6;
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_7 = 7;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    public interface IntCodesX {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    public interface IntCodesY {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    public interface IntCodesZ {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_6 = 6;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    /**
     * 1 through 3 contiguous.
     */
    public interface IntCodesAA {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
    }
    
    /**
     * Two codes, 1 and 2, with no zero member, unlike IntFlagsA.
     */
    public interface IntFlagsB {
        public static final int VALUE_2 = 2;
        public static final int VALUE_1 = 1;
    }
    
    /**
     * 1 through 5 contiguous.
     */
    public interface IntCodesAB {
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_1 = 1;
        public static final int VALUE_3 = 3;
        public static final int VALUE_5 = 5;
    }
    
    /**
     * Covers 1 through 11, with 3 and 7 deprecated but still holding their values. VALUE_5 and
     * VALUE_5_DEPRECATED both equal 5, so a switch cannot list both as case labels, and a stored 5
     * cannot show which name produced it.
     */
    public interface IntCodesAC {
        public static final int VALUE_10 = 10;
        @Deprecated
        public static final int VALUE_7 = 7;
        public static final int VALUE_6 = 6;
        public static final int VALUE_8 = 8;
        public static final int VALUE_2 = 2;
        public static final int VALUE_4 = 4;
        public static final int VALUE_11 = 11;
        public static final int VALUE_1 = 1;
        public static final int VALUE_5 = 5;
        @Deprecated
        public static final int VALUE_3 = 3;
        @Deprecated
        public static final int VALUE_5_DEPRECATED = 5;
        public static final int VALUE_9 = 9;
    }
    
    /**
     * Runs from 2 to 15 with no member for 1; 7 and 9 are deprecated, and a reference to either
     * still compiles to its number.
     */
    public interface IntCodesAD {
        public static final int VALUE_12 = 12;
        public static final int VALUE_8 = 8;
        @Deprecated
        public static final int VALUE_7 = 7;
        public static final int VALUE_10 = 10;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_15 = 15;
        public static final int VALUE_13 = 13;
        public static final int VALUE_2 = 2;
        public static final int VALUE_6 = 6;
        @Deprecated
        public static final int VALUE_9 = 9;
        public static final int VALUE_5 = 5;
        public static final int VALUE_14 = 14;
        public static final int VALUE_11 = 11;
    }
    
    /**
     * Eighteen sparse codes from 1 to 27; 3, 9 to 11, 13, 14, 18, 19 and 24 have no member, so
     * arrays sized by member count cannot be indexed by value.
     */
    public interface IntCodesAE {
        public static final int VALUE_16 = 16;
        public static final int VALUE_8 = 8;
        public static final int VALUE_22 = 22;
        public static final int VALUE_26 = 26;
        public static final int VALUE_23 = 23;
        public static final int VALUE_12 = 12;
        public static final int VALUE_2 = 2;
        public static final int VALUE_5 = 5;
        public static final int VALUE_21 = 21;
        public static final int VALUE_27 = 27;
        public static final int VALUE_17 = 17;
        public static final int VALUE_1 = 1;
        public static final int VALUE_7 = 7;
        public static final int VALUE_25 = 25;
        public static final int VALUE_4 = 4;
        public static final int VALUE_6 = 6;
        public static final int VALUE_20 = 20;
        public static final int VALUE_15 = 15;
    }
    
    /**
     * Twelve codes from 3 to 23; 1, 2, 4 and 14 to 21 are absent.
     */
    public interface IntCodesAF {
        public static final int VALUE_13 = 13;
        public static final int VALUE_10 = 10;
        public static final int VALUE_9 = 9;
        public static final int VALUE_11 = 11;
        public static final int VALUE_5 = 5;
        public static final int VALUE_7 = 7;
        public static final int VALUE_23 = 23;
        public static final int VALUE_3 = 3;
        public static final int VALUE_22 = 22;
        public static final int VALUE_6 = 6;
        public static final int VALUE_8 = 8;
        public static final int VALUE_12 = 12;
    }
    
    /**
     * Initializes apart from the other string groups; reading either field runs only these two
     * decode calls.
     */
    public interface StringPairHolderC {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Same pattern as StringPairHolderC.
     */
    public interface StringPairHolderD {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * The first read of any field runs all twenty-four decode calls in declaration order, so that
     * first access pays for the whole group. Deprecated TEXT_3 is still decoded along with the
     * rest.
     */
    public interface StringSetC {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        @Deprecated
        public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Eighteen decode calls run together on the first read of any field here, separately from
     * StringSetC.
     */
    public interface StringSetD {
        public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
}
