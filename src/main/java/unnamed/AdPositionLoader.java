/*
 * Creates an ad loader for one position config item by handing every argument to BaseAdLoader,
 * then sets the inherited sourceName from a decoded literal.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionLoader extends BaseAdLoader {
    public AdPositionLoader(Context context, AdContext adContext,
                            PositionConfigBean.PositionConfigItem positionItem,
                            AdConfig config, AdDataSource source, String codeId) {
        super(context, adContext, positionItem, config, source, codeId);
        sourceName = StringDecoder.decode("");
    }


}
