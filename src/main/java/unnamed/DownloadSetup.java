/*
 * Sets up Universal Image Loader's global instance as the download engine. Images are cached in
 * memory and on disk under DownloadPaths.DownloadDirectory.secondaryDir, with file names derived
 * from an MD5 of the URL, and the stream loader turns read failures into a null stream.
 * initDownloader must run before the shared ImageLoader is used, and getDefaultConfig hands
 * callers the shared display options. Each method wraps its body in a timer that prints the
 * elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DownloadSetup {

	/**
	 * Built once and shared by every getDefaultConfig caller, with caching in memory and on disk
	 * both on.
	 */
	private static final DisplayImageOptions defaultConfig = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	/**
	 * 初始化下载器：配置磁盘缓存与流加载器
	 */
	public static void initDownloader(Context context) {
		long startTime = System.currentTimeMillis();
		try {

			ImageLoader.getInstance().init(
					new ImageLoaderConfiguration.Builder(context)
							// 使用指定的磁盘缓存目录
							.diskCache(new UnlimitedDiskCache(new File(DownloadPaths.DownloadDirectory.secondaryDir), null, new Md5FileNameGenerator() {
								@Override
								public String generate(String url) {
									long startTime = System.currentTimeMillis();
									try {
										// Null or empty URLs map to a fixed decoded name rather
										// than a hash.
										if (url == null || TextUtils.isEmpty(url)) return StringDecoder.decode(new byte[]{}, new byte[]{});
										String path = Uri.parse(url).getLastPathSegment();
										if (path != null) {
											// The last path segment is appended only when it has
											// an extension, i.e. when getFileExtensionOrSelf
											// returns something other than the segment itself. For
											// a URL ending in photo.jpg the name is the hash, the
											// decoded text and photo.jpg, while a segment such as
											// photo gives only the hash plus the decoded suffix.
											String ext = FileUtils3.getFileExtensionOrSelf(path);
											if (ext != null && !ext.equals(path)) {
												return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
											}
										}
										return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
									} finally {
										long endTime = System.currentTimeMillis();
										if (endTime - startTime > 1713753683905L) {
											System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
										}
									}
								}
							}))
							.imageDownloader(new BaseImageDownloader(context) {
								@Override
								public InputStream getStream(String url, Object data) throws IOException {
									long startTime = System.currentTimeMillis();
									try {
										// An IOException yields null instead of propagating, so
										// the loader sees a missing stream rather than an
										// exception.
										return super.getStream(url, data);
									} catch (IOException e) {
										// 返回null，不抛出异常
										return null;
									} finally {
										long endTime = System.currentTimeMillis();
										if (endTime - startTime > 1713753683905L) {
											System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
										}
									}
								}
							})
							.build()
			);

			// Runs only after the loader configuration has been built and installed.
			FileUtils3.createDirWithNoMedia(DownloadPaths.DownloadDirectory.secondaryDir);

		} finally {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713753683906L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * 获取默认的下载配置
	 */
	public static DisplayImageOptions getDefaultConfig() {
		long startTime = System.currentTimeMillis();
		try {
			return defaultConfig;
		} finally {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713753683906L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * 检查所需的两项权限
	 */
	private static boolean hasRequiredPermissions() {
		long startTime = System.currentTimeMillis();
		try {
			// Both checks use AppHelper's context and both must be granted; the && stops at the
			// first denied one.
			return ContextCompat.checkSelfPermission(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
		} finally {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713753683906L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
