package com.valrorix.www.Tools.JGTools.JGHttp;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.other.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.data.PrefsHelper;
import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;

/** The request sign: MD5 of the sorted key=value pairs plus the fixed key, or the stored secret once init is set. */
@RunWith(RobolectricTestRunner.class)
public class JGHttpSenderWarpperTest {

    private static String sign(JGHttpSenderWarpper sender) throws Exception {
        FormBody body = sender.buildParam().build();
        for (int i = 0; i < body.size(); i++) {
            if (body.name(i).equals("sign")) {
                return body.value(i);
            }
        }
        throw new AssertionError("no sign");
    }

    @Test
    public void signsSortedPairsWithFixedKeyOrStoredSecret() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.setString(context, "secret", "s3cret");
        Map<String, Object> params = new HashMap<>();
        params.put("username", "13800000001");
        params.put("areaId", "7");

        JGHttpSenderWarpper plain = new JGHttpSenderWarpper("member/login", false, context);
        plain.addParam(params);
        assertEquals(MD5.Md5("areaId=7&route=member-login&username=13800000001ccccccc"), sign(plain));

        JGHttpSenderWarpper init = new JGHttpSenderWarpper("member/login", true, context);
        init.addParam(params);
        assertEquals(MD5.Md5("areaId=7&route=member-login&username=13800000001s3cret"), sign(init));
    }
}
