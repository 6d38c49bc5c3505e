/*
 * Creates an ad loader only for one unit id, compared without regard to case. It logs the unit id
 * and ad type, and for any other unit id it logs an error and returns null. When the id matches,
 * it hands every argument to AdLoaderFactory5 and logs the loader's class name, or a warning with
 * the ad type if the factory returns null.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AltAdLoaderCreator implements AdLoaderProvider {
  @Override
  public AdLoader createLoader(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, PanelState panelState, String positionId)
  {
    long l = System.currentTimeMillis();
    // These defaults cover a null controller or config item. A null controller gives an empty unit
    // id, which is rejected by the check below, and a missing config item logs ad type -1.
    String unitId = "";
    if (adController != null) {
      unitId = adController.fetchUnitId();
    }
    int adType = -1;
    if (configItem != null) {
      adType = configItem.getAdType();
    }
    String tag = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId + StringDecoder.decode(new byte[] {  }, new byte[] {  });
    LogHelper.logInfo(tag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + unitId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + adType);
    // This is the only gate in the method: a non-matching unit id returns null before the factory
    // is called.
    if (!unitId.equalsIgnoreCase(StringDecoder.decode(new byte[] {  }, new byte[] {  })))
    {
      LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + unitId + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      l = System.currentTimeMillis() - l;
      if (l > 1713753684592L) {
        System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return null;
    }
    // The result may be null, and the caller receives it unchanged after it is logged.
    AdLoader loader = AdLoaderFactory5.createLoader(context, adController, configItem, adListener, panelState, positionId);
    if (loader != null)
    {
      LogHelper.logInfo(tag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + loader.getClass().getSimpleName());
      
    }
    else
    {
      LogHelper.logWarn(tag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + adType + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    l = System.currentTimeMillis() - l;
    if (l > 1713753684592L) {
      System.out.println(l + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return loader;
  }
}
