/*
 * Searches points of interest and always answers by filling the given BaseMessageEvent and posting
 * it on the EventBus. World searches and the listed Hong Kong, Macau and Taiwan names use the web
 * search endpoints from MapUrlHelper. Every other search uses the map SDK's city search first.
 * When that finds nothing, it falls back to the web search. Each success carries a DataResponse
 * holding a List<PoiBean>. Each failure sets success to false and result to "search".
 */
package com.belterix.ftjj.search;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belterix.ftjj.bean.PoiBean;
import com.belterix.ftjj.bean.SearchBaiduPoiBean;
import com.belterix.ftjj.util.MapUrlHelper;
import com.belterix.ftjj.event.BaseMessageEvent;
import com.belterix.xdwl.AppExecutors;
import com.belterix.xdwl.DataResponse;
import com.belterix.xdwl.util.GsonUtil;
import com.belterix.xdwl.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PoiSearcher {

    public static void searchPoi(boolean world, String keyword, String city, int pageNum, int pageCapacity, final BaseMessageEvent event) {
        // Passes an empty province, so only the keyword and city checks in searchPoiInRegion can
        // send the search to the web endpoint.
        searchPoiInRegion(world, keyword, city, "", pageNum, pageCapacity, event);
    }

    public static void searchPoiInRegion(boolean world, String keyword, String city, String provinceName, int pageNum, int pageCapacity, final BaseMessageEvent event) {
        if (world) {
            searchBaiduPoi(true, pageNum, keyword, city, event);
        } else {
            // Any single match among the province, city or keyword switches to the web search. For
            // example, the city "香港" with any keyword skips the SDK.
            if ("台湾".equals(provinceName) || "台湾省".equals(provinceName) || "澳门".equals(keyword)
                    || "澳门".equals(city) || "澳门".equals(provinceName) || "香港".equals(city)
                    || "香港".equals(provinceName) || "香港".equals(keyword) || "台湾".equals(keyword)
                    || "台湾省".equals(keyword)) {
                // 港澳台地区改用网络接口检索
                searchBaiduPoi(true, pageNum, keyword, city, event);
            } else {
                searchPoiByCity(keyword, city, pageNum, pageCapacity, event);
            }
        }
    }

    public static void searchBaiduPoi(final boolean world, final int pageNum, final String keyword, final String city, final BaseMessageEvent event) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    String region = city;
                    // For this keyword in a world search, the event is posted exactly as the
                    // caller supplied it, with no search made and its success and response left
                    // unchanged.
                    if (world && "钓鱼岛".equals(keyword.replace(" ", ""))) {
                        EventBus.getDefault().post(event);
                        return;
                    }
                    // The keyword overrides the region, so a search for "台湾省" is sent with the
                    // region "台湾" whatever city was passed.
                    if ("香港".equals(keyword)) {
                        region = "香港";
                    } else if ("澳门".equals(keyword)) {
                        region = "澳门";
                    } else if ("台湾".equals(keyword) || "台湾省".equals(keyword)) {
                        region = "台湾";
                    }
                    String url;
                    if (world) {
                        // World searches use the abroad suggestion URL and ignore pageNum.
                        // Domestic searches use the paged search URL.
                        url = MapUrlHelper.getAbroadSuggestUrl(keyword, region);
                    } else {
                        url = MapUrlHelper.getSearchUrl(pageNum, keyword, region);
                    }
                    String response = HttpUtil.getJson(url);
                    SearchBaiduPoiBean searchBaiduPoiBean = GsonUtil.fromJson(response, SearchBaiduPoiBean.class);
                    // A status of 0 counts as success. Any other status, a null parse or an
                    // exception falls through to the failure post at the end.
                    if (searchBaiduPoiBean != null && searchBaiduPoiBean.getStatus() == 0) {
                        List<SearchBaiduPoiBean.ResultBean> resultBeanList = searchBaiduPoiBean.getResults();
                        if ((resultBeanList == null || resultBeanList.isEmpty())) {
                            // The reply may carry its list under either field, so the second one
                            // is used when the first is missing or empty.
                            resultBeanList = searchBaiduPoiBean.getResult();
                        }
                        if (resultBeanList != null) {
                            List<PoiBean> poiBeanList = new ArrayList<>();
                            for (int i = 0; i < resultBeanList.size(); i++) {
                                PoiBean poiBean = new PoiBean();
                                SearchBaiduPoiBean.ResultBean resultBean = resultBeanList.get(i);
                                if (resultBean != null) {
                                    // Entries without a location are skipped. If all of them are
                                    // skipped, the event still reports success, with an empty
                                    // list.
                                    if (resultBean.getLocation() != null) {
                                        poiBean.setName(resultBean.getName());
                                        poiBean.setAddress(resultBean.getAddress());
                                        poiBean.setLatitude(resultBean.getLocation().getLat());
                                        poiBean.setLongitude(resultBean.getLocation().getLng());
                                        poiBean.setCity(resultBean.getCity());
                                        poiBean.setWorld(world);
                                        poiBeanList.add(poiBean);
                                    }
                                }
                            }
                            event.success = true;
                            DataResponse<List<PoiBean>> poiResponse = new DataResponse<>();
                            poiResponse.setData(poiBeanList);
                            event.response = poiResponse;
                            EventBus.getDefault().post(event);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                event.success = false;
                event.result = "search";
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The result comes back asynchronously through the listener, which posts the event or starts
     * the web fallback. It then destroys its own PoiSearch instance, so each instance serves
     * exactly one search.
     */
    public static void searchPoiByCity(final String keyword, final String city, final int pageNum, int pageCapacity, final BaseMessageEvent event) {
        // 创建 POI 检索实例
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result, a null list and an empty list all go to the web fallback. A
                // non-empty list is a success even if every entry is later dropped for lacking a
                // location.
                if (poiResult != null && poiResult.getAllPoi() != null && !poiResult.getAllPoi().isEmpty()) {
                    List<PoiBean> poiBeanList = new ArrayList<>();
                    for (PoiInfo info : poiResult.getAllPoi()) {
                        PoiBean poiBean = new PoiBean();
                        poiBean.setCity(info.city);
                        poiBean.setUid(info.uid);
                        poiBean.setAddress(info.address);
                        poiBean.setName(info.name);
                        // The phone number is stored through setInfo, since PoiBean has no
                        // separate phone field in use here.
                        poiBean.setInfo(info.phoneNum);
                        if (info.location != null) {
                            poiBean.setLatitude(info.location.latitude);
                            poiBean.setLongitude(info.location.longitude);
                            poiBeanList.add(poiBean);
                        }
                    }
                    DataResponse<List<PoiBean>> response = new DataResponse<>();
                    response.setData(poiBeanList);
                    event.success = true;
                    event.response = response;
                    EventBus.getDefault().post(event);
                } else {
                    // The fallback gets the original city and applies the same keyword-based
                    // region override again inside searchBaiduPoi.
                    PoiSearcher.searchBaiduPoi(false, pageNum, keyword, city, event);
                }
                poiSearch.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });

        // 设置检索属性
        String region = city;
        if ("香港".equals(keyword)) {
            region = "香港";
        } else if ("澳门".equals(keyword)) {
            region = "澳门";
        } else if ("台湾".equals(keyword ) || "台湾省".equals(keyword)) {
            region = "台湾";
        }
        // An empty region becomes the nationwide value "全国". cityLimit(false) lets results from
        // outside the region be returned as well.
        PoiCitySearchOption poiCityOption = new PoiCitySearchOption().city(TextUtils.isEmpty(region) ? "全国" : region).keyword(keyword).pageNum(pageNum).cityLimit(false).pageCapacity(pageCapacity).isReturnAddr(true);
        // 执行检索
        poiSearch.searchInCity(poiCityOption);
    }
}
