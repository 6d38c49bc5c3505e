// Stand-in for the Baidu ad SDK's content item (com.baidu.mobads.sdk.api.IBasicCPUData): called members only.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();
}
