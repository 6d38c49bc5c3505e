/*
 * Attaches androidx LifecycleObservers to an Activity's lifecycle and detaches them again.
 * bindObserver chooses an implementation by activity type. A FragmentActivity is itself a
 * LifecycleOwner, so its own lifecycle is used. Any other Activity gets a headless
 * LifecycleFragment, added under a fixed tag, whose lifecycle stands in. The caller keeps the
 * returned LifecycleBinding and passes it to unbindObserver, which hands removal back to that same
 * implementation.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.yao.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * A class for binding {@link LifecycleObserver}s.
 */
public class LifecycleBinder {

    /**
     * Bind the given observer to the lifecycle of the host activity.
     * @param activity the host activity. {@link FragmentActivity}
     *                 is not necessary.
     * @param observer the observer to be bound.
     * @return return the LifecycleBinding instance which is then used by the caller
     * for unbinding the observer.
     */
    public static LifecycleBinding bindObserver(Activity activity, LifecycleObserver observer) {
        // The bind is timed, and the elapsed milliseconds are printed only above the fixed
        // threshold; the binding is returned either way.
        long startTimestamp4 = System.currentTimeMillis();
        LifecycleBinding binding;
        // The check is against androidx FragmentActivity, so its subclasses such as
        // AppCompatActivity also take this branch.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fra = (FragmentActivity) activity;
            binding = new FragmentActivityBinding(fra);
        } else {
            // A plain Activity falls back to the framework FragmentManager and a tagged fragment.
            binding = new FragmentBinding(activity);
        }
        binding.addObserver2(observer);
        long usingMs2 = System.currentTimeMillis() - startTimestamp4;
        if (usingMs2 > 1713753684207L) {
            System.out.println(usingMs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binding;
    }

    public static void unbindObserver(LifecycleBinding binding, LifecycleObserver observer) {
        long startTimestamp5 = System.currentTimeMillis();
        // A null binding, for example when bindObserver was never called, makes this a no-op.
        if (binding != null) {
            binding.removeObserver2(observer);
        }
        long usingMs8 = System.currentTimeMillis() - startTimestamp5;
        if (usingMs8 > 1713753684207L) {
            System.out.println(usingMs8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An interface to de/register LifecycleObservers.
     */
    public interface LifecycleBinding {
        /**
         * Add an observer to this binding.
         * @param observer The {@link LifecycleObserver} to be added.
         */
        void addObserver2(LifecycleObserver observer);

        /**
         * Remove the observer from this binding.
         * @param observer The {@link LifecycleObserver} to be removed.
         */
        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * A LifecycleBinding implementation which adds a fragment to the
     * parameter activity and uses the fragment's lifecycle.
     */
    public static final class FragmentBinding implements LifecycleBinding {
        /**
         * One fixed tag per activity: addObserver2 reuses the fragment found under it, so all
         * observers bound through the same plain Activity share one LifecycleFragment.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public FragmentBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTimestamp6 = System.currentTimeMillis();
            // The transaction is begun before the lookup but is committed only when a new fragment
            // has to be added.
            final FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, fragmentTag);
                // commitAllowingStateLoss lets the add go ahead even after the activity has saved
                // its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }
            // The fragment found or created under the tag is treated as a LifecycleOwner, and its
            // Lifecycle is what the observer joins.
            final Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // Observers that unregister themselves are given this lifecycle before they are added
            // to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            // androidx Lifecycle replays earlier events up to the current state, so an observer
            // added late still receives ON_CREATE and ON_START, for example.
            lifecycle.addObserver(observer);
            long usingMs9 = System.currentTimeMillis() - startTimestamp6;
            if (usingMs9 > 1713753684206L) {
                System.out.println(usingMs9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTimestamp7 = System.currentTimeMillis();
            // The fragment is looked up again by tag rather than kept as a reference; if it is
            // absent, nothing is removed.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null) {
                final LifecycleOwner owner = (LifecycleOwner) fragment;
                owner.getLifecycle().removeObserver(observer);
            }
            long usingMs10 = System.currentTimeMillis() - startTimestamp7;
            if (usingMs10 > 1713753684206L) {
                System.out.println(usingMs10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A LifecycleBinding implementation which uses its lifecycle.
     */
    public static final class FragmentActivityBinding implements LifecycleBinding {
        /**
         * The activity's own lifecycle is used directly, and no fragment is added.
         */
        private final FragmentActivity activity;

        public FragmentActivityBinding(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTimestamp8 = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long usingMs11 = System.currentTimeMillis() - startTimestamp8;
            if (usingMs11 > 1713753684206L) {
                System.out.println(usingMs11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTimestamp9 = System.currentTimeMillis();
            // In androidx Lifecycle, removing an observer that was never added has no effect.
            activity.getLifecycle().removeObserver(observer);
            long usingMs12 = System.currentTimeMillis() - startTimestamp9;
            if (usingMs12 > 1713753684206L) {
                System.out.println(usingMs12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
