package prefs;

import app.data.PrefsHelper;

/**
 * 同 app.data.PrefsHelper（同一个 share 文件）
 */
public class PrefsUtils extends PrefsHelper {
}
