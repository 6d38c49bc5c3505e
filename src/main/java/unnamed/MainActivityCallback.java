package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements Callback2 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object result) {
        this.activity.handleResult((String) result);
        return null;
    }
}
