/*
 * Registers the single route of the "app" group into the atlas ARouter passes in, so navigating to
 * the path opens AdLoadingDialog. CommonApp adds this group after ARouter.init, and
 * AdLoadingDialog's injector later reads the same keys back from the intent.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.lorvaria.cleaner.dialog.AdLoadingDialog;

import java.util.HashMap;
import java.util.Map;

/** The route group "app", as ARouter's annotation processor makes it from the @Route and @Autowired annotations. */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> params = new HashMap<>();
        // Each of the five names maps to TypeKind.STRING's ordinal, matching the getString calls
        // in AdLoadingDialog$$ARouter$$Autowired.
        for (String name : new String[]{"source", "redPacketValue", "adId", "status", "adNumType"}) {
            params.put(name, TypeKind.STRING.ordinal());
        }
        // The atlas key keeps the mixed-case path while the meta carries the lower-case one; -1
        // and Integer.MIN_VALUE fill the priority and extra slots.
        atlas.put("/app/NewPeoPleAdLoading", RouteMeta.build(RouteType.ACTIVITY, AdLoadingDialog.class,
                "/app/newpeopleadloading", "app", params, -1, Integer.MIN_VALUE));
    }
}
