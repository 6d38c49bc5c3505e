/*
 * Checks that BaiduInfoItem picks its item type from the image list of the wrapped Baidu content
 * data. A dynamic proxy of IBasicCPUData is wrapped in BaiduInfoData and then in BaiduInfoItem,
 * and the test reads getItemType. setUp launches the app through the StartedApp rule before each
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.yao.guang.content.baidu.BaiduInfoData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import testsupport.StartedApp;

/** A news item of Baidu's content feed takes the layout of its images: three or more in a row, one as a large image. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class BaiduInfoItemTest {

    @Rule
    public final StartedApp started = new StartedApp();

    @Before
    public void setUp() throws Exception {
        started.launch();
    }

    private static BaiduInfoItem news(List<String> images) {
        // The handler switches on the method name, so any getter not listed answers with an empty
        // string. A getter with a primitive or non-String return type would throw a
        // ClassCastException if it were called on this proxy.
        IBasicCPUData data = (IBasicCPUData) Proxy.newProxyInstance(IBasicCPUData.class.getClassLoader(),
                new Class<?>[]{IBasicCPUData.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getType":
                            return "news";
                        case "getImageUrls":
                            return images;
                        case "getSmallImageUrls":
                            return Collections.emptyList();
                        default:
                            return "";
                    }
                });
        return new BaiduInfoItem(new BaiduInfoData(data));
    }

    @Test
    public void anItemsLayoutFollowsItsImages() {
        // Three image URLs give the multi-image layout and one gives the large-image layout. The
        // small-image list is empty in both cases, so only getImageUrls drives the choice.
        assertEquals(BaiduInfoItem.ITEM_TYPE_MULTI_IMAGE, news(List.of("a.png", "b.png", "c.png")).getItemType());
        assertEquals(BaiduInfoItem.ITEM_TYPE_LARGE_IMAGE, news(List.of("a.png")).getItemType());
    }
}
