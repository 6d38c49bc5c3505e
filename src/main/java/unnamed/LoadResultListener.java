package unnamed;

public interface LoadResultListener {

    void onSuccess(ToggleListener adapter);

    void onFailure(ToggleListener adapter);
}
