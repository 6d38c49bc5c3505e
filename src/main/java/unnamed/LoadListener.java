package unnamed;

public interface LoadListener {
    void onError(String str);

    void onSuccess(String str);

    void onProgress(int i);

    void onComplete();
}
