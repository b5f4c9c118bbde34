/*
 * Holds a fixed list of three built-in user scripts. Each entry is built from a display name, a
 * Chinese description, the URL of a `.user.js` script and an empty fourth argument. The list is
 * created once when the class initialises and is exposed through a single getter.
 */
package dev.dsh.miuixbrowser;

import java.util.List;

import unnamed.CollectionFactory;

public final class BuiltinScriptsKt {

    private static final List<BuiltinScript> BUILTIN_SCRIPTS = CollectionFactory.listOf(new BuiltinScript[]{
            new BuiltinScript(
                    "悬浮媒体播放器",
                    "识别页面里的 M3U8 / MP4 / WebM，自动在顶部悬浮 iOS 玻璃质感播放器",
                    "https://update.greasyfork.org/scripts/604191/%E6%82%AC%E6%B5%AE%E5%AA%92%E4%BD%93%E6%92%AD%E6%94%BE%E5%99%A8.user.js",
                    ""),
            new BuiltinScript(
                    "M3U8媒体下载器",
                    "智能嗅探 m3u8、多线程下载，支持 AES-128 解密",
                    "https://update.greasyfork.org/scripts/584352/M3U8%E5%AA%92%E4%BD%93%E4%B8%8B%E8%BD%BD%E5%99%A8%20%28%E6%94%AF%E6%8C%81AES-128%E8%A7%A3%E5%AF%86%29.user.js",
                    ""),
            new BuiltinScript(
                    "万能网页限制解除",
                    "解除复制、右键、文本选择、粘贴、拖拽、键盘等网页限制",
                    "https://update.greasyfork.org/scripts/586251/%E4%B8%87%E8%83%BD%E7%BD%91%E9%A1%B5%E9%99%90%E5%88%B6%E8%A7%A3%E9%99%A4.user.js",
                    "")
    });

    /**
     * Returns the static field itself, so every caller gets the same list instance.
     */
    public static final List<BuiltinScript> getBUILTIN_SCRIPTS() {
        return BUILTIN_SCRIPTS;
    }
}
