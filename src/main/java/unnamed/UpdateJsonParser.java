package unnamed;

import com.alibaba.fastjson.JSON;

/** Reads the server's answer to the update check: a JSON object with the fields of UpdateInfo. */
public class UpdateJsonParser extends AdLoader2 {

    @Override
    public UpdateInfo fetchAd(String response) throws Exception {
        return JSON.parseObject(response, UpdateInfo.class);
    }
}
