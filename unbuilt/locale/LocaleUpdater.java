/*
 * Bridges Android locale settings to the u_2 engine. The constructor registers a b_2 handler built
 * around this object on engine.I. updateLocale sends the configuration's locales through engine.H
 * as a "setLocale" call. parseLocale turns a tag such as "en_US" into a Locale.
 */
package locale;

import ah.b_2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import hh.q_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import x9.u_2;

public final class LocaleUpdater {

    public final u_2 engine;

    public final Context context;

    public LocaleUpdater(Context context, u_2 engine) {
        b_2 handler = new b_2(this);
        this.context = context;
        this.engine = engine;
        engine.I = handler;
    }

    /**
     * Example: "zh_Hant_TW" becomes ["zh","Hant","TW"]. The 4-character chunk becomes the script,
     * and the region is read from index 2, giving zh, Hant, TW. For "en-US" there is no script, so
     * the region is read from index 1. A chunk at the region index shorter than 2 or longer than 3
     * characters gives an empty region.
     */
    public static Locale parseLocale(String str) {
        String[] chunks = str.replace('_', '-').split("-", -1);
        String language = chunks[0];
        String script = "";
        if (chunks.length > 1 && chunks[1].length() == 4) {
            script = chunks[1];
        }
        int regionIndex = script.length() != 0 ? 2 : 1;
        String region = (chunks.length <= regionIndex || chunks[regionIndex].length() < 2 || chunks[regionIndex].length() > 3) ? "" : chunks[regionIndex];
        // The three-argument constructor would take the script as the variant.
        return script.length() == 0 ? new Locale(language, region)
                : new Locale.Builder().setLanguage(language).setScript(script).setRegion(region).build();
    }

    public final void updateLocale(Configuration configuration) {
        ArrayList allLocales = new ArrayList();
        // From API 24 all configured locales are sent in preference order; older versions expose
        // only the single primary locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = configuration.getLocales();
            int size = locales.size();
            int i = 0;
            while (i < size) {
                allLocales.add(locales.get(i));
                i++;
            }
        } else {
            allLocales.add(configuration.locale);
        }
        ArrayList localeData = new ArrayList();
        Iterator it = allLocales.iterator();
        while (it.hasNext()) {
            Locale locale = (Locale) it.next();
            // Each locale adds exactly four strings, in the order language, country, script,
            // variant. The receiver must therefore read the list in groups of four.
            localeData.add(locale.getLanguage());
            localeData.add(locale.getCountry());
            localeData.add(locale.getScript());
            localeData.add(locale.getVariant());
        }
        ((q_2) engine.H).a("setLocale", localeData, null);
    }
}
