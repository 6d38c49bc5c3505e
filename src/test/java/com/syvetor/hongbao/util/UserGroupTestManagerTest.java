package com.syvetor.hongbao.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelper;
import unnamed.AppRuntime;

/** The A/B test groups: a user whose device id may not be read yet (no agreement) is in no group. */
@RunWith(RobolectricTestRunner.class)
public class UserGroupTestManagerTest {

    @Test
    public void beforeTheAgreementTheUserIsInNoTestGroup() {
        if (AppHelper.getApplication() == null) {
            AppRuntime.getInstance().getState().setApplication(RuntimeEnvironment.getApplication());
        }
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        assertFalse(groups.isInTestGroup("12345678"));
        assertFalse(groups.isInTestGroup(""));
        assertFalse(groups.isInTestGroup(null));
    }
}
