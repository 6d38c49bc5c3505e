package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectHelper {

    public static int getIntConfig() {
        String configStr = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (configStr != null) {
            try {
                return Integer.parseInt(configStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static String getStringConfig() {
        return invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static void initWithApplication(Application application) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object obj = method.invoke(null);
            Method m = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Application.class});
            m.setAccessible(true);
            m.invoke(obj, new Object[]{application});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchWithActivity(Activity activity) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = clazz.getDeclaredConstructor(new Class[]{Activity.class}).newInstance(new Object[]{activity});
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LogConfigE[] getLogConfigs() {
        try {
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            return (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String invokeStringMethod(String methodName, String param) {
        // 通过反射取得实例,再调用其带两个字符串参数的方法
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class});
            method.setAccessible(true);
            return (String) method.invoke(instance, new Object[]{methodName, param});
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
