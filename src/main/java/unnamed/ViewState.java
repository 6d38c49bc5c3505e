/*
 * Keeps the mutable state of one ad load in plain fields, with a getter and setter for each,
 * value-based equals and hashCode, a copy method and a nested Counter. The Counter holds a count
 * that many threads can raise through its synchronized increment, plus an index, a timestamp and
 * an owner. A ViewState reaches a Counter only through setCounter, and copy shares that reference,
 * so a state and its copies raise one total. Most accessors in both classes read the clock before
 * and after their work and print the difference with a decoded string when it passes a fixed
 * threshold. Fields read before any setter runs hold null, 0 or false, except fillTargetNum, which
 * holds 1.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * There is no explicit constructor, so a new state has every field at its default until the
 * setters run. Apart from the volatile count inside Counter, none of these fields has a lock or
 * volatile guarantee.
 */
public class ViewState {
    /**
     * Static nested class, so it keeps no link to an enclosing ViewState and can be shared by
     * several states at once.
     */
    public static class Counter {
        /**
         * volatile makes each write, by increment or setCount, visible to getCount on other
         * threads without taking the monitor; a fresh Counter starts at 0.
         */
        private volatile int count = 0;
        /**
         * Reads the volatile count once into returnValue, so the value returned is the one seen at
         * that moment even if an increment lands during the timing check.
         */
        public int getCount() {
            // Two clock reads bracket the field access, and their difference in milliseconds is
            // the runtime tested below. Most accessors in both classes repeat this
            // bracket-and-check pattern, and each holds its result in a local so the check runs
            // before the return.
            long start = System.currentTimeMillis();
            int returnValue = count;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            // Output appears only when runtime exceeds this fixed threshold, and it is the runtime
            // followed by the string StringDecoder.decode builds from its two byte arrays. Because
            // stop and start are read moments apart, runtime is normally 0 or a few milliseconds.
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        /**
         * synchronized makes the read-add-write of count atomic with respect to other increment
         * calls on the same Counter. Two threads that each increment from 3 end at 5, not 4.
         * Readers go through getCount, which relies on volatile rather than this lock.
         */
        public synchronized void increment() {
            long start = System.currentTimeMillis();
            count++;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Read back through getOwner or getListener and written only by setOwner. Because it takes
         * part in equals and hashCode, two counters with equal numbers but different owners are
         * unequal.
         */
        private AdConfig2 owner;

        /** The chains count here how many ads they filled, and which priority level was picked. */
        public int getSuccessCount() {
            // Delegates to getCount, so it reads the same volatile field that increaseSuccessCount
            // raises.
            return getCount();
        }

        public void increaseSuccessCount() {
            // Goes through the synchronized increment, so concurrent success reports on one
            // Counter each add exactly one.
            increment();
        }

        public int getSelectedLevel() {
            // The selected level is stored in the index field, so setSelectedLevel(2) followed by
            // getIndex() returns 2. That value also feeds equals, hashCode and toString.
            return getIndex();
        }

        public void setSelectedLevel(int level) {
            setIndex(level);
        }

        public AdConfig2 getListener() {
            // Returns the owner field, since there is no separate listener field; setOwner is how
            // the listener is supplied.
            return getOwner();
        }

        /**
         * timestamp and index are plain fields with neither volatile nor a lock, unlike count, so
         * the memory model gives a write on one thread no visibility guarantee to a read on
         * another.
         */
        private long timestamp;
        private int index;

        public AdConfig2 getOwner() {
            long start = System.currentTimeMillis();
            AdConfig2 returnValue = owner;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }

        /**
         * Replaces the owner without locking. The equals and hashCode results of this Counter
         * change with it.
         */
        public void setOwner(AdConfig2 config) {
            long start = System.currentTimeMillis();
            this.owner = config;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Private, so code outside ViewState and Counter can change count only through increment.
         * This write is a plain volatile store and does not take the monitor that increment holds.
         */
        private void setCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Shared storage for setSelectedLevel. Any int is accepted and stored as given.
         */
        public void setIndex(int index) {
            long start = System.currentTimeMillis();
            this.index = index;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Accepts any long, including 0 or negative values; hashCode folds it to 32 bits as shown
         * there.
         */
        public void setTimestamp(long timestamp) {
            long start = System.currentTimeMillis();
            this.timestamp = timestamp;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public long getTimestamp() {
            long start = System.currentTimeMillis();
            long returnValue = timestamp;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }

        public int getIndex() {
            long start = System.currentTimeMillis();
            int returnValue = index;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }

        /**
         * Value equality over count, index, timestamp and owner, tested in that order after the
         * identity, type and canEqual checks. Each return path closes the timing bracket opened at
         * entry before it returns.
         */
        @Override
        public boolean equals(final Object o) {
            long start = System.currentTimeMillis();
            // The same reference is equal to itself without any field being read.
            if (o == this) {
                long stop = System.currentTimeMillis();

                long runtime = stop - start;
                if (runtime > 1713753684244L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // instanceof is false for null, so equals(null) returns false here.
            if (!(o instanceof Counter)) {
                long stop = System.currentTimeMillis();

                long runtime = stop - start;
                if (runtime > 1713753684244L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Counter other = (Counter) o;
            // Asking the other object's canEqual keeps the test symmetric. A subclass that
            // overrides canEqual to accept only its own type makes both a.equals(b) and
            // b.equals(a) false.
            if (!other.canEqual(this)) {
                long stop = System.currentTimeMillis();

                long runtime = stop - start;
                if (runtime > 1713753684244L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The cheap primitive fields come first, so the owner comparison runs only when count,
            // index and timestamp all match.
            if (this.getCount() != other.getCount()) {
                long stop = System.currentTimeMillis();

                long runtime = stop - start;
                if (runtime > 1713753684244L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getIndex() != other.getIndex()) {
                long stop = System.currentTimeMillis();

                long runtime = stop - start;
                if (runtime > 1713753684244L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {
                long stop = System.currentTimeMillis();

                long runtime = stop - start;
                if (runtime > 1713753684244L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$owner = this.getOwner();
            final Object other$owner = other.getOwner();
            // Two null owners are equal and one null against one non-null is a mismatch; otherwise
            // AdConfig2.equals decides.
            if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
                long stop = System.currentTimeMillis();

                long runtime = stop - start;
                if (runtime > 1713753684244L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Combines the same four fields that equals compares, so equal counters give equal hashes.
         * With count 2, index 1, timestamp 0 and a null owner: 1*59+2 = 61, 61*59+1 = 3600,
         * 3600*59+0 = 212400, 212400*59+43 = 12531643.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // count is part of the hash, so every increment changes hashCode. A Counter kept in a
            // hash-based collection is found again only if it is not incremented while it is
            // there.
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getIndex();
            final long $timestamp = this.getTimestamp();
            // Folds the 64-bit timestamp into 32 bits by xoring its high half onto it and keeping
            // the low 32 bits. A timestamp of 0x100000002 gives 1 ^ 2 = 3.
            result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
            final Object $owner = this.getOwner();
            // A null owner adds the constant 43 rather than calling hashCode on null.
            result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * True for Counter and any subclass; equals calls it on the other operand so both sides
         * must accept each other.
         */
        public boolean canEqual(final Object other) {
            long start = System.currentTimeMillis();
            boolean returnValue = other instanceof Counter;
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Labels come from fresh StringDecoder.decode calls, with values between them in the
            // order count, index, owner, timestamp. Concatenation renders a null owner as null.
            String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684244L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
    }

    /**
     * Each field from here through counter has a setter and a getter wrapped in the timing check.
     * stgId and fillTargetNum have plain accessors instead.
     */
    private AdLoadController2 handler;
    private int index;
    private String title;
    private String summary;
    @Nullable private AdEventSource attachment;
    private Context context;
    private PanelState callback;
    private String label;
    private String hint;
    private String tag;
    private boolean enabled;
    /**
     * This is the state's own int and is separate from the count inside counter. setCount on a
     * ViewState leaves the Counter untouched, and the reverse holds too.
     */
    private int count;
    private int level;
    private boolean active;
    private int mode;
    /**
     * copy passes this reference on without duplicating it, so one Counter can be shared by
     * several states.
     */
    private Counter counter;
    private String stgId;
    /**
     * Starts at 1, while the other int fields index, count, level and mode start at 0.
     */
    private int fillTargetNum = 1;

    /** The strategy of the position's config, and how many ads the chain is to fill. */
    public String getStgId() {
        // Plain read without the timing check; null until setStgId is called.
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public int getFillTargetNum() {
        // Returns 1 unless setFillTargetNum stored another value. The setter accepts any int,
        // including 0 or negatives.
        return fillTargetNum;
    }

    public void setFillTargetNum(int fillTargetNum) {
        this.fillTargetNum = fillTargetNum;
    }

    /** The id of the load (its session), as the auto-strategy chains log it. */
    public String getAdUnionId() {
        // Reads the summary field, the same value getSummary returns, so setSummary is what sets
        // this id. Unlike getSummary, it skips the timing check.
        return summary;
    }

    /**
     * Outer-class accessors compare against a threshold one greater than the one in the Counter
     * methods; otherwise the bracket and check are the same.
     */
    public AdLoadController2 getHandler() {
        long start = System.currentTimeMillis();
        AdLoadController2 returnValue = handler;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        // Same print-on-threshold step as every wrapped accessor in this class, with the runtime
        // followed by a decoded string.
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int returnValue = index;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String returnValue = title;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String returnValue = summary;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Nullable
    public AdEventSource getAttachment() {
        long start = System.currentTimeMillis();
        AdEventSource returnValue = attachment;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public Context getContext() {
        long start = System.currentTimeMillis();
        Context returnValue = context;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public PanelState getCallback() {
        long start = System.currentTimeMillis();
        PanelState returnValue = callback;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String returnValue = label;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        String returnValue = hint;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String returnValue = tag;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean returnValue = enabled;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int returnValue = count;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int returnValue = level;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean returnValue = active;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public int getMode() {
        long start = System.currentTimeMillis();
        int returnValue = mode;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the Counter reference itself, not a copy, so increments made through it are seen by
     * every state that holds it. It is null until setCounter is called.
     */
    public Counter getCounter() {
        long start = System.currentTimeMillis();
        Counter returnValue = counter;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This also changes what getAdUnionId returns, since both read summary.
     */
    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAttachment(@Nullable AdEventSource attachment) {
        long start = System.currentTimeMillis();
        this.attachment = attachment;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the Context reference as given. copy hands the same reference to the new state, and
     * equals compares it with Context.equals.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given without locking. A later change here alters equals and
     * hashCode for this state.
     */
    public void setHandler(AdLoadController2 handler) {
        long start = System.currentTimeMillis();
        this.handler = handler;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCallback(PanelState callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHint(String hint) {
        long start = System.currentTimeMillis();
        this.hint = hint;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * enabled and active feed hashCode as 79 or 97, so toggling either changes the hash.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMode(int mode) {
        long start = System.currentTimeMillis();
        this.mode = mode;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given. Passing null is accepted, and then equals treats the counter
     * as matching only another null while hashCode adds 43 for it.
     */
    public void setCounter(Counter counter) {
        long start = System.currentTimeMillis();
        this.counter = counter;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shallow copy: each field assigned below is taken from this state. Object fields such as
     * handler, context, callback and counter become shared references, not duplicates.
     */
    public ViewState copy() {
        long start = System.currentTimeMillis();
        ViewState state = new ViewState();
        state.handler = this.handler;
        state.title = this.title;
        state.summary = this.summary;
        state.index = this.index;
        state.attachment = this.attachment;
        state.context = this.context;
        state.callback = this.callback;
        state.label = this.label;
        state.hint = this.hint;
        state.tag = this.tag;
        state.enabled = this.enabled;
        state.count = this.count;
        state.active = this.active;
        state.mode = this.mode;
        // With the Counter shared, increments made through the copy change the count the original
        // sees, and also the original's equals and hashCode.
        state.counter = this.counter;
        state.stgId = this.stgId;
        state.fillTargetNum = this.fillTargetNum;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Value equality over sixteen fields. The six primitives index, count, enabled, level, active
     * and mode come first, then ten object fields compared with null handling. Each return path
     * closes the timing bracket before it returns.
     */
    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if (!(o instanceof ViewState)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final ViewState other = (ViewState) o;
        // As in Counter, consulting the other operand's canEqual keeps the result the same
        // whichever side is called.
        if (!other.canEqual(this)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive checks are ordered before any object equals call, so a mismatch in a number or
        // flag returns without calling equals on the object fields.
        if (this.getIndex() != other.getIndex()) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each object field follows the same pattern: both null is a match, one null is a
        // mismatch, otherwise that field's own equals decides. For handler, context and callback,
        // that is whatever equality those classes define.
        final Object this$handler = this.getHandler();
        final Object other$handler = other.getHandler();
        if (this$handler == null ? other$handler != null : !this$handler.equals(other$handler)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$attachment = this.getAttachment();
        final Object other$attachment = other.getAttachment();
        if (this$attachment == null ? other$attachment != null : !this$attachment.equals(other$attachment)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$callback = this.getCallback();
        final Object other$callback = other.getCallback();
        if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$hint = this.getHint();
        final Object other$hint = other.getHint();
        if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Counter.equals compares by value, so two states holding different Counter objects with
        // the same count, index, timestamp and owner still match. Once the counter is incremented,
        // equals gives a different answer against a state that kept the old value.
        final Object this$counter = this.getCounter();
        final Object other$counter = other.getCounter();
        if (this$counter == null ? other$counter != null : !this$counter.equals(other$counter)) {
            long stop = System.currentTimeMillis();

            long runtime = stop - start;
            if (runtime > 1713753684245L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Accepts ViewState and subclasses; equals asks the other operand, so both sides must agree.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean returnValue = other instanceof ViewState;
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Mixes the same sixteen fields that equals compares, using the 59-multiplier pattern of
     * Counter.hashCode, so states that are equal hash equal. int arithmetic wraps on overflow,
     * which happens after a few terms and is harmless to the result.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getCount();
        // Booleans add 79 for true and 97 for false. Starting from 1 with index 0 and count 0, the
        // result is 3481, then enabled true gives 3481*59+79 = 205458 and false gives 205476.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getMode();
        final Object $handler = this.getHandler();
        result = result * PRIME + ($handler == null ? 43 : $handler.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $attachment = this.getAttachment();
        result = result * PRIME + ($attachment == null ? 43 : $attachment.hashCode());
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $callback = this.getCallback();
        result = result * PRIME + ($callback == null ? 43 : $callback.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $hint = this.getHint();
        result = result * PRIME + ($hint == null ? 43 : $hint.hashCode());
        final Object $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $counter = this.getCounter();
        // The counter term calls Counter.hashCode, which reads the live count, so this state's
        // hash changes with every increment on its counter.
        result = result * PRIME + ($counter == null ? 43 : $counter.hashCode());
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Joins decoded labels with sixteen values in the order handler, index, title, summary,
        // attachment, context, callback, label, count, hint, enabled, tag, level, active, mode,
        // counter. Null object fields print as null, and the counter prints through
        // Counter.toString.
        String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHandler()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAttachment()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCallback()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHint()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long stop = System.currentTimeMillis();

        long runtime = stop - start;
        if (runtime > 1713753684245L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
}
