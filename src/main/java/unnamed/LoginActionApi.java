package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Login and logout as the host app calls them.
 */
public interface LoginActionApi {

    void login(String platform, Context context, @Nullable LoginCallback loginCallback);

    void logout(Context context, AlipayAuthCallback alipayAuthCallback);
}
