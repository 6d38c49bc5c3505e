package com.yao.guang.content.base.info;

import java.util.List;

/** Hears a content load: {@code Il1l11} with the loader and the titles of the page it loaded, or {@code liiilIIi} with an error. */
public interface InfoListener {
    void Il1l11(InfoLoader infoLoader, List<String> infoResultList);

    void liiilIIi(String errorMessage);
}
