/*
 * Loads and preloads images and Lottie animations into views, choosing Glide or Lottie by
 * comparing the lowercased URL against three decoded suffix constants. Image paths build a Glide
 * RequestOptions and apply it to Glide. Depending on the method and suffix, those options may set
 * DATA disk caching, an override size or an error/fallback drawable. Animation paths call
 * setAnimationFromUrl or LottieCompositionFactory and then start playback. Many entry points
 * return silently when the URL is empty or the view is null. The convenience overloads funnel into
 * loadImageResized, loadLottieWithListeners or loadLottieWithCallback. No state is shared between
 * calls apart from the three suffix constants.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    /**
     * Suffix checked against the lowercased URL in both image loaders; a match switches Glide to
     * the DATA disk cache strategy.
     */
    private static final String dataCacheSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Suffix that marks a URL as a Lottie animation in preloadImage and loadAnimation.
     */
    private static final String animationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Second animation suffix, checked only in loadAnimation and only after animationSuffix fails
     * to match.
     */
    private static final String secondAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载图片，加载失败时显示默认图片
     *
     * @param context      上下文
     * @param imageView    需要显示图片的ImageView
     * @param url          图片URL
     * @param drawableResId 资源加载失败时显示的默认图片
     */
    public static void loadImageWithFallback(Context context, ImageView imageView, String url, int drawableResId) {
        // With an empty URL or a null view nothing is requested, so even the fallback drawable is
        // not shown, because it is only applied through Glide's options.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        // 根据URL扩展判断使用不同的加载策略
        if (url.toLowerCase().endsWith(dataCacheSuffix)) {
            // 使用DATA磁盘缓存策略
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // Unlike the other branch, no error or fallback drawable is set here, so drawableResId
            // has no effect for URLs that end with dataCacheSuffix.
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // 其他图片 - 处理加载失败的情况
            RequestOptions options = new RequestOptions()
                    .error(drawableResId)
                    .fallback(drawableResId);

            // error() covers a failed load and fallback() covers a null model; since empty URLs
            // returned early above, the error drawable is the one that can appear.
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载图片到指定的ImageView中
     *
     * @param context   上下文
     * @param imageView 需要显示图片的ImageView
     * @param url       图片URL
     */
    public static void loadImage(Context context, final ImageView imageView, String url) {
        // Width and height of 0 make loadImageResized skip override(), so Glide sizes the image
        // from the target view.
        loadImageResized(context, imageView, url, 0, 0);
    }

    /**
     * 加载Lottie动画
     *
     * @param view      LottieAnimationView对象
     * @param url       动画网络地址
     * @param completed 动画加载成功回调
     * @param error     动画加载失败回调
     */
    public static void loadLottieWithListeners(LottieAnimationView view, String url,
                                               LottieOnCompositionLoadedListener completed, LottieListener<Throwable> error) {
        // The method returns before any listener is attached, so for an empty URL or a null view
        // neither completed nor error is ever called.
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }

        // 设置动画URL并开始加载
        view.setAnimationFromUrl(url);

        // 设置失败回调（如果有）
        if (error != null) {
            // setFailureListener holds a single listener, so a later call on the same view
            // replaces this one.
            view.setFailureListener(error);
        }

        // 添加加载完成回调（如果有）
        if (completed != null) {
            // Completion listeners are added rather than replaced, so calling this repeatedly on
            // one view accumulates them.
            view.addLottieOnCompositionLoadedListener(completed);
        }

        // 无限循环播放
        view.setRepeatCount(-1);
        // A repeat count of -1 loops the animation indefinitely.
        view.playAnimation();
    }

    /**
     * 加载图片到指定的ImageView中，并支持尺寸调整
     *
     * @param context   上下文
     * @param imageView 需要显示图片的ImageView
     * @param url       图片URL
     * @param width     期望宽度（像素）
     * @param height    期望高度（像素）
     */
    public static void loadImageResized(Context context, final ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        RequestOptions options;

        // Only the URL suffix decides the disk cache strategy; the size rule is the same in both
        // branches.
        if (url.toLowerCase().endsWith(dataCacheSuffix)) {
            // 使用DATA磁盘缓存策略
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            // 宽高有效时调整尺寸
            if (width > 0 && height > 0) {
                // The size is overridden only when both values are positive: (300, 200) resizes,
                // while (300, 0) or loadImage's (0, 0) keep Glide's default sizing.
                options = options.override(width, height);
            }

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // 其他图片 - 宽高有效时调整尺寸
            options = new RequestOptions();

            // Same size rule as above; the two branches differ only in the DATA disk cache
            // strategy.
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载Lottie动画；动画地址为空时用Glide加载备用图片，并回调结果
     *
     * @param lottieView LottieAnimationView对象
     * @param url        Lottie动画的网络地址
     * @param failPicUrl 当url为空时使用的备用图片URL
     * @param callback   加载结果回调，可为空
     */
    public static void loadLottieWithCallback(LottieAnimationView lottieView, String url,
                                              String failPicUrl, AdCallback callback) {
        // A non-empty url always goes to Lottie and failPicUrl is ignored; only an empty url falls
        // through to the Glide image load of failPicUrl.
        if (!TextUtils.isEmpty(url)) {
            // Both lambdas check callback for null because loadLottieOrFallback passes null.
            loadLottieWithListeners(lottieView, url,
                    lottieComposition -> {
                        if (callback != null) {
                            callback.success();
                        }
                    },
                    throwable -> {
                        if (callback != null) {
                            callback.error();
                        }
                    });
        } else {
            ((RequestBuilder) Glide.with(lottieView.getContext())
                    .load(failPicUrl).priority(Priority.IMMEDIATE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target1, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }

                            // Returning false lets Glide still put the drawable into lottieView;
                            // returning true would mean the listener had handled the target
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }

                            // Returning false here leaves Glide's normal failure handling for the
                            // target in place.
                            return false;
                        }
                    }).into(lottieView);
        }
    }

    /**
     * 加载Lottie动画，动画地址为空时加载备用图片
     *
     * @param lottieView  LottieAnimationView对象
     * @param lottieUrl   Lottie动画的网络地址
     * @param fallbackUrl 当lottieUrl为空时使用的备用图片URL
     */
    public static void loadLottieOrFallback(LottieAnimationView lottieView, String lottieUrl, String fallbackUrl) {
        // With a null callback the caller gets no report of success or failure.
        loadLottieWithCallback(lottieView, lottieUrl, fallbackUrl, null);
    }

    /**
     * 加载网络Lottie动画
     *
     * @param lottieView LottieAnimationView对象
     * @param lottieUrl  Lottie动画的网络地址
     */
    public static void loadLottie(LottieAnimationView lottieView, String lottieUrl) {
        // 从URL加载Lottie动画
        loadLottieWithListeners(lottieView, lottieUrl, null, null);
    }

    /**
     * 加载Lottie动画并播放
     *
     * @param lottieView LottieAnimationView对象
     * @param lottieUrl  Lottie动画的网络地址
     */
    public static void loadLottieFromCache(LottieAnimationView lottieView, String lottieUrl) {
        try {
            // fromUrlSync performs the fetch on the calling thread and only returns once it has a
            // result.
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(
                    AppHelper.getApplication(), lottieUrl).getValue();

            lottieView.setComposition(composition);
            lottieView.playAnimation();
        } catch (Exception e) {
            // Any exception is caught and printed, so the caller gets no signal that the animation
            // was not set.
            e.printStackTrace();
        }
    }

    /**
     * 预加载Lottie动画
     *
     * @param lottieUrl Lottie动画URL
     */
    public static void preloadLottie(String lottieUrl) {
        // 只提前加载资源，不显示动画
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), lottieUrl);
    }

    /**
     * Fetches url on a BackgroundExecutor task and, depending on the response Content-Type, either
     * parses the body as a zip stream into a composition or has the view load url through Lottie
     * itself.
     */
    private static void downloadLottie(final LottieAnimationView view, final String url) {
        // 在后台执行
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1. 创建URL连接并发送请求
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();

                    // 2. 检查错误和响应码
                    if (connection.getErrorStream() != null || connection.getResponseCode() != 200) {
                        // Any error stream, or a status other than 200, ends the task with nothing
                        // shown on the view.
                        return;
                    }

                    // 3. 获取内容类型
                    String contentType = connection.getContentType();

                    // 4. 按压缩流读取动画
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // The zip stream wraps the connection's input stream and has to stay open
                        // until parsing finishes, which is why both streams are closed inside
                        // onResult instead of here.
                        InputStream inputStream = connection.getInputStream();
                        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        LottieCompositionFactory.fromZipStream(zipInputStream, null)
                                .addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                // 设置动画到视图
                                view.setComposition(result);
                                view.setRepeatCount(-1); // 无限循环
                                view.playAnimation();

                                // 释放资源
                                try {
                                    zipInputStream.close();
                                    inputStream.close();
                                    connection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    // 5. 直接通过URL加载动画
                    else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // This branch does not read the opened connection's body; the view fetches
                        // url again through Lottie's own loader.
                        view.setAnimationFromUrl(url);
                        view.setRepeatCount(-1);
                        view.playAnimation();

                        // 释放资源
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 预取图片或Lottie动画
     *
     * @param context   上下文
     * @param imageView 视图（用于Lottie）
     * @param url       图片或Lottie动画URL
     */
    public static void preloadImage(Context context, LottieAnimationView imageView, String url) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        // fromUrl starts a fetch without any view; Lottie caches compositions by URL, so a later
        // load of the same URL can reuse the result, while other URLs go to Glide's preload().
        if (url.toLowerCase().endsWith(animationSuffix)) {
            // Lottie动画预加载
            LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
        } else {
            // 普通图片预加载
            Glide.with(context).load(url).preload();
        }
    }

    /**
     * 加载图片或Lottie动画
     *
     * @param context   上下文
     * @param imageView 目标视图
     * @param url       图片或Lottie动画URL
     */
    public static void loadAnimation(Context context, LottieAnimationView imageView, String url) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // Both animation suffixes lead to Lottie playback and anything else is loaded as a still
        // image; no repeat count is set here, so the view keeps its existing repeat setting.
        if (url.toLowerCase().endsWith(animationSuffix)) {
            // Lottie动画处理
            imageView.setAnimationFromUrl(url);
            imageView.playAnimation();
        } else if (url.toLowerCase().endsWith(secondAnimationSuffix)) {
            // Lottie动画处理
            imageView.setAnimationFromUrl(url);
            imageView.playAnimation();
        } else {
            // 普通图片处理
            loadImage(context, (ImageView) imageView, url);
        }
    }
}
