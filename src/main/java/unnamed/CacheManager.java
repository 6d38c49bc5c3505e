/*
 * Measures and clears app caches. getCacheSize walks a directory under the app cache dir with
 * getDirSize and turns the byte total into text through formatSize. clearInternalCache removes the
 * contents of the same path depth-first with deleteRecursive. The two Glide methods clear the
 * image library's memory cache and disk cache, and each checks which thread it runs on first. The
 * public methods catch exceptions, print them and report failure through their return value
 * instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * 将文件大小 --->  字符串
     */
    private static String formatSize(double value) {
        // Picks the largest 1024-based unit that keeps the quotient under 1024; values below 1024
        // are returned unrounded as the raw double text, e.g. 512.0.
        if (value / 1024 < 1) {
            return "" + value + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if ( value/(1024*1024) < 1) {
            double newValue = value/1024;
            // Converting through Double.toString rounds the shown decimal value, so 1536 bytes
            // gives 1.5 and then 1.50 after half-up rounding to two places.
            return "" + new BigDecimal(Double.toString(newValue)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (value/(1024*1024*1024) < 1) {
            double newValue = value/(1024*1024);
            return "" + new BigDecimal(Double.toString(newValue)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (value/(1024.0*1024*1024*1024) < 1) {
            double newValue = value/(1024*1024*1024);
            return "" + new BigDecimal(Double.toString(newValue)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double newValue = value/(1024.0*1024*1024*1024);
            // Here the BigDecimal is built from the double itself, so rounding starts from its
            // exact binary value rather than its shortest decimal text.
            return "" + new BigDecimal(newValue).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 清除app缓存 对应的是【清除缓存】选项
     */
    public boolean clearInternalCache(Application app) {
        return deleteRecursive(app.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }



    /**
     * Deletes children before their parent, and removes a directory root only when it is empty
     * afterwards, since File.delete cannot remove a non-empty directory. True only means no
     * exception reached this frame; the results of delete and of nested calls are not checked.
     */
    private boolean deleteRecursive(String path, boolean isDeleteRoot) {
        try {
            File f = new File(path);
            if (f.isDirectory()) {
                File[] fileList = f.listFiles();
                for (File file : fileList) {
                    deleteRecursive(file.getAbsolutePath(), true);
                }
            }
            if (isDeleteRoot) {
                if (!f.isDirectory()) {
                    f.delete();
                }else {
                    if (f.listFiles().length == 0) {
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }



    /**
     * 对应的是【清除内存】选项
     * 需要在主线程里执行
     */
    public boolean clearGlideMemoryCache(Application application){
        try {
            // Off the main thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {//判断是否在主线程
                Glide.get(application).clearMemory();//清理内存缓存
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 对应的是 【清除磁盘缓存】
     */
    public boolean clearGlideDiskCache(final Application application){
        try {
            // On the main thread the clear runs on a new thread and true is returned at once,
            // before it finishes; an exception thrown inside that thread is not caught here.
            if (Looper.myLooper() == Looper.getMainLooper()){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
            //清理磁盘缓存 需要在子线程中执行
                Glide.get(application).clearDiskCache();
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 得到缓存目录的大小
     */
    public String getCacheSize(Application application){
        try {
            return formatSize(getDirSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returned when sizing throws.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 获取文件夹大小
     * @param file File实例
     * @return long    单位为字节
     * @throws Exception
     */
    private long getDirSize(File file) throws Exception {
        long size = 0;

        try {
            // listFiles gives null for an unreadable path or a plain file, which then adds
            // nothing, so a missing directory totals 0.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File f : fileList) {
                    //如果是目录则递归获取目录中的文件大小，否则直接取文件的size
                    size += f.isDirectory() ? getDirSize(f) : f.length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //返回的文件大小
        return size;
    }
}
