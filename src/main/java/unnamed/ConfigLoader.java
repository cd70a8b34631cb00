package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Обработчик загрузки и хранения настроечных данных
 */
public final class ConfigLoader {

    /**
     * Фабрика хранилища настроек
     */
    public static ObjectFactory<ConfigStore> factory = new ObjectFactory<ConfigStore>() {
        @Override
        public ConfigStore create(final Object... parameters) {
            return new ConfigStore((Context) parameters[0]);
        }
    };

    /**
     * Читает все настойки из SharedPreferences приложения
     * Код вызывается в Worker Thread
     *
     * @return Прочитанные настройки в виде строки
     */
    @WorkerThread
    public static String readPreferences(final SharedPreferences sharedPreferences) {
        final long started = SystemClock.elapsedRealtime();
        String result = PrefsReader.INSTANCE.read(sharedPreferences);
        final long finished = SystemClock.elapsedRealtime();
        LoggerFactory.getLogger().log(1, StringDecoder.decode("") + (finished - started) + StringDecoder.decode(""));
        return result;
    }

    /**
     * Задание обработчика обратного вызова, в который поставляются значения настроек
     * Код может вызываться в Main-thread
     *
     * @param callback Сам колбек
     */
    @AnyThread
    public static void setCallback(@Nullable final ConfigCallback callback) {
        ConfigStore.callback = callback;
        final Map<String, String> cachedValues = ConfigStore.cachedValues;
        if (cachedValues != null) {
            final ConfigCallback current = ConfigStore.callback;
            if (current != null) {
                current.onConfigLoaded(cachedValues);
            }
        }
    }

    /**
     * Загрузка всех настроек
     * Код вызывается в Worker Thread
     *
     * @return Набор загруженных переменных или null, если хранилище не готово
     */
    @WorkerThread
    @Nullable
    public static Map<String, String> load(@NonNull final Context context) {
        final long started = SystemClock.elapsedRealtime();
        final ConfigStore configStore = factory.get(context);
        final Map<String, String> result;
        if (configStore.ready) {
            configStore.init();
            final long timeout = 100L;
            LoggerFactory.getLogger().log(1, StringDecoder.decode("") + timeout);
            if (ConfigStore.cachedValues == null) {  // Настройки не готовы
                boolean lockStatus = false;
                final long lockStarted = SystemClock.elapsedRealtime();
                try {
                    final long timeout0;
                    final ProcessInfo processInfo = configStore.processInfo;
                    if (processInfo != null && StringDecoder.decode("").equalsIgnoreCase(processInfo.getName())) {
                        timeout0 = timeout * 2;
                    } else {
                        timeout0 = timeout;
                    }
                    lockStatus = configStore.lock.tryLock(timeout0, TimeUnit.MILLISECONDS);
                    final long lockFinished = SystemClock.elapsedRealtime();
                    LoggerFactory.getLogger().log(1, StringDecoder.decode("") + lockStatus + StringDecoder.decode("") + (lockFinished - lockStarted) + StringDecoder.decode(""));
                } catch (Throwable e) {
                    LoggerFactory.getLogger().logThrowable(1, StringDecoder.decode(""), e);
                } finally {
                    // Снимаем блокировку, только если она была получена
                    if (lockStatus) {
                        configStore.lock.unlock();
                    }
                }
            }
            LoggerFactory.getLogger().log(1, StringDecoder.decode(""), ConfigStore.cachedValues);
            result = ConfigStore.cachedValues;
        } else {
            result = null;
        }
        final long finished = SystemClock.elapsedRealtime();
        LoggerFactory.getLogger().log(1, StringDecoder.decode("") + (finished - started) + StringDecoder.decode(""));
        return result;
    }

    /**
     * Безопасное чтение строкового значения из JSONObject, которое не вызывает JSONException
     *
     * @param json  Данные для извлечения
     * @return Извлечённая строка или null
     */
    @AnyThread
    @Nullable
    public static String optStringOrNull(@Nullable final JSONObject json) {
        return json != null ? json.optString(StringDecoder.decode(""), null) : null;
    }

    /**
     * Добавление наблюдателя за изменением значений настроек
     *
     * @param newObserver Добавляемый наблюдатель
     */
    @AnyThread
    public static void addObserver(@Nullable final ConfigObserver newObserver) {
        ConfigStore.addObserver(newObserver);
    }

    /**
     * Удаление наблюдателя из множества наблюдателей за изменением значений настроек
     *
     * @param oldObserver Удаляемый наблюдатель
     */
    public static void removeObserver(final ConfigObserver oldObserver) {
        ConfigStore.removeObserver(oldObserver);
    }

}
