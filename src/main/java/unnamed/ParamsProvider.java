package unnamed;

import java.util.Map;

/** Custom query parameters the app adds to the config request. */
public interface ParamsProvider {
    Map<String, String> getParams();
}
