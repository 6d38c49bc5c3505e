package com.yao.guang.content.base.info;

import java.util.List;

/** Hears a content load: {@code onLoaded} with the loader and the titles of the page it loaded, or {@code onError} with an error. */
public interface InfoListener {
    void onLoaded(InfoLoader infoLoader, List<String> infoResultList);

    void onError(String errorMessage);
}
