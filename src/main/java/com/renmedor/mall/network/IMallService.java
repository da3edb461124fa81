/*
 * Declares the mall's HTTP API as a Retrofit interface: each method maps to one POST request, and
 * the Call it returns sends nothing until the caller executes or enqueues it. The JSON reply is
 * then decoded by the Gson converter into a MallResultEntity wrapper around the typed payload.
 * Relative paths resolve against the base URL set in MallBaseApi.getRetrofit, while an absolute
 * URL in @POST sends that request to the host named there instead. Most methods send form-encoded
 * fields; a null Integer, Double or String leaves its field out of the body, while int parameters
 * are always sent, zero included.
 */
package com.renmedor.mall.network;

import com.renmedor.baselib.entity.NoticeEntity;
import com.renmedor.mall.Entity.location.MallOwnProvinceEntity;
import com.renmedor.mall.Entity.order.InsurOrderDetailEntity;
import com.renmedor.mall.entity.MallResultEntity;
import com.renmedor.mall.entity.MallResultList;
import com.renmedor.mall.entity.addres.AddresCodeEntity;
import com.renmedor.mall.entity.addres.ShippingAddresEntity;
import com.renmedor.mall.entity.car.CarPriceEntity;
import com.renmedor.mall.entity.car.CarPriceInfoEntity;
import com.renmedor.mall.entity.car.CarSVNEntity;
import com.renmedor.mall.entity.car.MallCarAgreementEntity;
import com.renmedor.mall.entity.car.MallCarByIdEntity;
import com.renmedor.mall.entity.car.MallCarEntity;
import com.renmedor.mall.entity.car.ProductImageEntity;
import com.renmedor.mall.entity.car.installment.InstallmentEntity;
import com.renmedor.mall.entity.car.installment.InsurCompanyEntity;
import com.renmedor.mall.entity.car.installment.InsurancePlanEntity;
import com.renmedor.mall.entity.car.installment.InsurancePlanListEntity;
import com.renmedor.mall.entity.coupons.CouponsEntity;
import com.renmedor.mall.entity.evaluation.CommentEntryEntity;
import com.renmedor.mall.entity.evaluation.CommentReEntity;
import com.renmedor.mall.entity.evaluation.OrderEvaluationEntity;
import com.renmedor.mall.entity.evaluation.detail.CommentListEntity;
import com.renmedor.mall.entity.home.MallHomeBannerEntity;
import com.renmedor.mall.entity.home.MallHomeChildTagEntity;
import com.renmedor.mall.entity.home.MallHomeFunEntity;
import com.renmedor.mall.entity.home.MallHomeTagEntity;
import com.renmedor.mall.entity.home.recommended.ProductsEntity;
import com.renmedor.mall.entity.home.recommended.RecommendedEntity;
import com.renmedor.mall.entity.location.MallProvinceEntity;
import com.renmedor.mall.entity.location.MallStoreEntity;
import com.renmedor.mall.entity.order.CreateOrderReEntity;
import com.renmedor.mall.entity.order.GoodsDetailEntity;
import com.renmedor.mall.entity.order.MallCarOrderDetailEntity;
import com.renmedor.mall.entity.order.MallCarOrderEntity;
import com.renmedor.mall.entity.order.MallOrderDetailEntity;
import com.renmedor.mall.entity.pay.AlipayInfoEntity;
import com.renmedor.mall.entity.pay.WeChatPayInfoEntity;
import com.renmedor.mall.entity.periphery.MallPeripheryEntity;
import com.renmedor.mall.entity.periphery.MallProductImageEntity;
import com.renmedor.mall.entity.shopcar.ShopCarProductEntity;
import com.renmedor.mall.entity.shopcar.ShopVOListEntity;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IMallService {

    /**
     * Same showBanner endpoint as getHomeFun; the two differ only in the type value the caller
     * passes and in the entity class the JSON list is decoded into.
     */
    @POST("v2/banner/showBanner")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallHomeBannerEntity>>> getHomeBanner(@Field("type") int type);

    /**
     * Shares getChild with getHomeChildTag, but this variant leaves isRecommond out entirely, so
     * the request carries parentId alone.
     */
    @POST("v2.1/catagory/getChild")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallHomeTagEntity>>> getHomeTag(@Field("parentId") int parentId);

    /**
     * Adds isRecommond to the same getChild request; since it is an int it is always sent, so
     * passing 0 still sends the field instead of omitting it.
     */
    @POST("v2.1/catagory/getChild")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallHomeChildTagEntity>>> getHomeChildTag(@Field("parentId") int parentId, @Field("isRecommond") int isRecommond);

    @POST("v2/banner/showBanner")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallHomeFunEntity>>> getHomeFun(@Field("type") int type);

    /**
     * getHotGoods, getOneLevelProduct, getTwoLevelProduct and getHomeRecommended all post to
     * listProductByClassifyPage and differ only in the filter field they send (isHot, parentId,
     * categoryId, or isIndex with isRecommend) next to the paging fields.
     */
    @POST("v2/product/listProductByClassifyPage")
    @FormUrlEncoded
    Call<MallResultEntity<List<ProductsEntity>>> getHotGoods(@Field("isHot") int isHot,
                                                             @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("v2/product/listProductByClassifyPage")
    @FormUrlEncoded
    Call<MallResultEntity<List<ProductsEntity>>> getOneLevelProduct(@Field("parentId") int parentId,
                                                                    @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("v2/product/listProductByClassifyPage")
    @FormUrlEncoded
    Call<MallResultEntity<List<ProductsEntity>>> getTwoLevelProduct(@Field("categoryId") int categoryId,
                                                                    @Field("page") int page, @Field("pageSize") int pageSize);


    /**
     * Posts to listBySelect with no fields at all, unlike the two methods below that narrow the
     * same endpoint by productId and then also by province and city.
     */
    @POST("v2/city/listBySelect")
    Call<MallResultEntity<List<MallProvinceEntity>>> getLocationCode();

    @POST("v2/city/listBySelect")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallProvinceEntity>>> getproducLocationCode(@Field("productId") int productId);

    /**
     * The field names are provinceId but city, not cityId as in getStoreByLocation; the server
     * receives exactly these names.
     */
    @POST("v2/city/listBySelect")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallProvinceEntity>>> getproducLocationCodeByStore(@Field("productId") int productId, @Field("provinceId") int provinceId, @Field("city") int city);

    @POST("v2/store/getStoreProvinceCity")
    Call<MallResultEntity<List<MallOwnProvinceEntity>>> getproducOwnLocationById();

    /**
     * isTakeProduct is an Integer, so a caller can pass null to leave that field out of the body;
     * provinceId and cityId are ints and always sent.
     */
    @POST("v2/store/listStoreMall")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallStoreEntity>>> getStoreByLocation(@Field("provinceId") int provinceId,
                                                                     @Field("cityId") int cityId, @Field("isTakeProduct") Integer isTakeProduct);


    @POST("v2/product/listCar")
    Call<MallResultEntity<List<MallCarEntity>>> getECar();

    /**
     * Decodes a bare list of integer ids; a null subType or subType2 is dropped from the form.
     */
    @POST("v2.1/product/getProductIdBysubType")
    @FormUrlEncoded
    Call<MallResultEntity<List<Integer>>> getECarId(@Field("subType") String subType, @Field("subType2") String subType2);

    @POST("v2/product/getDeployByClass")
    @FormUrlEncoded
    Call<MallResultEntity<MallCarByIdEntity>> getECarById(@Field("productId") int productId);

    /**
     * Same listCarDisc endpoint as onQueryCarAgreement but declared with a raw MallResultEntity,
     * so no payload type is given and Gson decodes the data generically.
     */
    @POST("v2/product/listCarDisc")
    @FormUrlEncoded
    Call<MallResultEntity> getBuyCarText(@Field("productId") int productId);

    /**
     * All five fields are ints and are sent even when zero, so a caller with no store or city
     * still sends 0 for it.
     */
    @POST("v2/promotion/selectCar")
    @FormUrlEncoded
    Call<MallResultEntity<CarPriceEntity>> onQueryPrice(@Field("carId") int carId, @Field("provinceId") int provinceId,
                                                        @Field("cityId") int cityId,
                                                        @Field("storeId") int storeId,
                                                        @Field("viewType") int viewType);

    /**
     * Sends only userId; findCouponsListByCar posts to the same endpoint and adds product, item,
     * city, store and payType filters.
     */
    @POST("v2/coupon/getCouponListByUserId")
    @FormUrlEncoded
    Call<MallResultEntity<List<CouponsEntity>>> findCouponsList(@Field("userId") int userId);

    @POST("v2/coupon/getCouponListByUserId")
    @FormUrlEncoded
    Call<MallResultEntity<List<CouponsEntity>>> findCouponsListByCar(@Field("userId") int userId,
                                                                     @Field("productId") int productId,
                                                                     @Field("productItemId") int productItemId,
                                                                     @Field("cityId") int cityId,
                                                                     @Field("storeId") int storeId,
                                                                     @Field("payType") int payType);

    @POST("v2/coupon/getCouponDetail")
    @FormUrlEncoded
    Call<MallResultEntity<CouponsEntity>> findCouponsDetail(@Field("couponId") int couponId);

    @POST("v2/Instalment/getInstalmentCondition")
    @FormUrlEncoded
    Call<MallResultEntity<List<InstallmentEntity>>> getInstalmentCondition(@Field("productId") int productId, @Field("storeId") int storeId);

    /**
     * Arguments are positional: with twenty-two parameters, many of them adjacent Strings or ints,
     * swapping two of the same type still compiles but sends each value under the wrong field
     * name. suiteId is the only boxed parameter and is left out of the body when null.
     */
    @POST("v2/order/createCarOrder")
    @FormUrlEncoded
    Call<MallResultEntity<MallCarOrderEntity>> onCreateCarOrder(@Field("cityId") int cityId,
                                                                @Field("code") String code,
                                                                @Field("idCard") String idCard,
                                                                @Field("suiteType") int suiteType,
                                                                @Field("suiteId") Integer suiteId,
                                                                @Field("mobile") String mobile,
                                                                @Field("payType") int payType,
                                                                @Field("productId") int productId,
                                                                @Field("productItemId") int productItemId,
                                                                @Field("provinceId") int provinceId,
                                                                @Field("realname") String realname,
                                                                @Field("salesCode") String salesCode,
                                                                @Field("sex") int sex,
                                                                @Field("storeId") int storeId,
                                                                @Field("idCardImgFront") String idCardImgFront,
                                                                @Field("idCardImgContrary") String idCardImgContrary,
                                                                @Field("residenceImgFront") String residenceImgFront,
                                                                @Field("residenceImgContrary") String residenceImgContrary,
                                                                @Field("instalmentId") int instalmentId,
                                                                @Field("couponCode") String couponCode,
                                                                @Field("insurCompanyId") int insurCompanyId,
                                                                @Field("oldToNew") String oldToNew

    );

    /**
     * The absolute URL overrides the Retrofit base URL. Parameter names differ from the sent
     * fields: tradeType goes out as channel, mchId as machId and payMethod as suiteType. storeId
     * and payType are Strings here though onCreateCarOrder sends them as ints, and each Integer
     * field vanishes from the body when null.
     */
    @POST("https://app2.carshop.example/payplugin/goods/createCarOrder")
    @FormUrlEncoded
    Call<MallResultEntity<AlipayInfoEntity>> onCreateCarOrderToPay_(@Field("channel") String tradeType,
                                                                    @Field("machId") String mchId,
                                                                    @Field("productId") Integer productId,
                                                                    @Field("productItemId") Integer productItemId,
                                                                    @Field("realname") String realname,
                                                                    @Field("sex") Integer sex,
                                                                    @Field("mobile") String mobile,
                                                                    @Field("code") String code,
                                                                    @Field("storeId") String storeId,
                                                                    @Field("idCard") String idCard,
                                                                    @Field("provinceId") Integer provinceId,
                                                                    @Field("cityId") Integer cityId,
                                                                    @Field("itemStr") String itemStr,
                                                                    @Field("payType") String payType,
                                                                    @Field("instalmentId") int instalmentId,
                                                                    @Field("suiteId") int suiteId,
                                                                    @Field("suiteType") int payMethod,
                                                                    @Field("idCardImgFront") String idCardImgFront,
                                                                    @Field("idCardImgContrary") String idCardImgContrary,
                                                                    @Field("residenceImgFront") String residenceImgFront,
                                                                    @Field("residenceImgContrary") String residenceImgContrary,
                                                                    @Field("oldToNew") String oldToNew

    );

    /**
     * Shares getOrderDetail with the getOrderDetail method below; the same reply is decoded as
     * GoodsDetailEntity here and as MallCarOrderDetailEntity there, so the caller picks the method
     * whose type fits the orderType it sends.
     */
    @POST("v2/order/getOrderDetail")
    @FormUrlEncoded
    Call<MallResultEntity<GoodsDetailEntity>> getProductOrderDetail(@Field("orderId") int orderId, @Field("orderType") int orderType);

    /**
     * Typed counterpart of getBuyCarText on listCarDisc, decoding the data as a list of
     * MallCarAgreementEntity.
     */
    @POST("v2/product/listCarDisc")
    @FormUrlEncoded
    Call<MallResultEntity<List<MallCarAgreementEntity>>> onQueryCarAgreement(@Field("productId") int productId);

    /**
     * The parameter named wxpay is sent as payType, and the reply is left untyped, unlike
     * getAlipayinfo which expects a String payload.
     */
    @POST("v2/pay/goToWXpay")
    @FormUrlEncoded
    Call<MallResultEntity> getWechatpayInfo(@Field("orderId") int orderId, @Field("payType") int wxpay);

    /**
     * zfbpay is likewise sent under the field name payType.
     */
    @POST("v2/pay/goToAlipay")
    @FormUrlEncoded
    Call<MallResultEntity<String>> getAlipayinfo(@Field("orderId") int orderId, @Field("payType") int zfbpay);


    /**
     * getPayInfo and getWeChatPayInfo post the identical form to one absolute URL and differ only
     * in the response type, so the caller must pick the method whose entity matches the channel it
     * sends.
     */
    @POST("https://app2.carshop.example/payplugin/goods/toPayByCarOrderId")
    @FormUrlEncoded
    Call<MallResultEntity<AlipayInfoEntity>> getPayInfo(@Field("channel") String channel, @Field("machId") String machId,
                                                        @Field("orderId") int orderId, @Field("orderType") int orderType);

    @POST("https://app2.carshop.example/payplugin/goods/toPayByCarOrderId")
    @FormUrlEncoded
    Call<MallResultEntity<WeChatPayInfoEntity>> getWeChatPayInfo(@Field("channel") String channel, @Field("machId") String machId,
                                                                 @Field("orderId") int orderId, @Field("orderType") int orderType);

    /**
     * These two mirror the pair above on a separate absolute URL, but orderId and orderType are
     * Strings here, so a null value drops that field from the body.
     */
    @POST("https://app2.carshop.example/payplugin/goods/toPayByCarOrderIdFromWeb")
    @FormUrlEncoded
    Call<MallResultEntity<AlipayInfoEntity>> getInsurOrderAliPayInfo(@Field("channel") String channel, @Field("machId") String machId,
                                                                     @Field("orderId") String orderId, @Field("orderType") String orderType);

    @POST("https://app2.carshop.example/payplugin/goods/toPayByCarOrderIdFromWeb")
    @FormUrlEncoded
    Call<MallResultEntity<WeChatPayInfoEntity>> getInsurOrderWeChatPayInfo(@Field("channel") String channel, @Field("machId") String machId,
                                                                           @Field("orderId") String orderId, @Field("orderType") String orderType);

    @POST("v2/order/getOrderDetail")
    @FormUrlEncoded
    Call<MallResultEntity<MallCarOrderDetailEntity>> getOrderDetail(@Field("orderId") int orderId, @Field("orderType") int orderType);

    /**
     * The order is named by both orderNo and orderId, and all three fields are sent on every call.
     */
    @POST("v2/order/cancelOrder")
    @FormUrlEncoded
    Call<MallResultEntity> onCancelOrder(@Field("orderNo") String orderNo, @Field("type") int type, @Field("orderId") int orderId);

    /**
     * Two overloads on getAllByStatus: this one sends only userId, and the next adds orderStatus,
     * an Integer, so passing null there builds the same request as this overload.
     */
    @FormUrlEncoded
    @POST("v2/order/getAllByStatus")
    Call<MallResultEntity<MallResultList<MallOrderDetailEntity>>> getOrderByStatus(@Field("userId") int userId);

    @FormUrlEncoded
    @POST("v2/order/getAllByStatus")
    Call<MallResultEntity<MallResultList<MallOrderDetailEntity>>> getOrderByStatus(@Field("userId") int userId,
                                                                                   @Field("orderStatus") Integer orderStatus);

    /**
     * shopVOList is one String field, so the caller must encode the whole cart selection into that
     * string before the call.
     */
    @FormUrlEncoded
    @POST("v2/order/createOrderList")
    Call<MallResultEntity<CreateOrderReEntity>> onCreateListOrder(@Field("address") String address, @Field("city") int city,
                                                                  @Field("name") String name, @Field("oldToNew") String oldToNew,
                                                                  @Field("phone") String phone, @Field("pickType") int pickType,
                                                                  @Field("province") int province, @Field("sex") int sex,
                                                                  @Field("shopVOList") String shopVOList, @Field("storeId") int storeId,
                                                                  @Field("verifyCode") String verifyCode);

    /**
     * Two overloads post to createOrder: this one sends the item id, itemStr and oldToNew and
     * decodes a CreateOrderReEntity, while the one below sends a smaller field set and leaves its
     * reply untyped; the argument types at the call site choose which request is built.
     */
    @FormUrlEncoded
    @POST("v2/order/createOrder")
    Call<MallResultEntity<CreateOrderReEntity>> onCreateOrder(@Field("id") int id,
                                                              @Field("address") String address,
                                                              @Field("city") int city,
                                                              @Field("name") String name,
                                                              @Field("num") int num,
                                                              @Field("phone") String phone,
                                                              @Field("pickType") int pickType,
                                                              @Field("province") int province,
                                                              @Field("sex") int sex,
                                                              @Field("storeId") int storeId,
                                                              @Field("itemStr") String itemStr,
                                                              @Field("verifyCode") String verifyCode,
                                                              @Field("oldToNew") String oldToNew);

    /**
     * Lacks id, itemStr and oldToNew, so the body carries only the buyer, pickup, quantity and
     * location fields.
     */
    @POST("v2/order/createOrder")
    @FormUrlEncoded
    Call<MallResultEntity> onCreateOrder(@Field("name") String name,
                                         @Field("sex") int sex,
                                         @Field("pickType") int pickType,
                                         @Field("verifyCode") String verifyCode,
                                         @Field("address") String address,
                                         @Field("phone") String phone,
                                         @Field("storeId") int storeId,
                                         @Field("num") int num,
                                         @Field("city") int city,
                                         @Field("province") int province

    );

    /**
     * Same fields as the first onCreateOrder plus channel and machId, minus oldToNew, posted to an
     * absolute URL that overrides the base URL.
     */
    @FormUrlEncoded
    @POST("https://app2.carshop.example/payplugin/goods/createOrder")
    Call<MallResultEntity<AlipayInfoEntity>> onCreateOrderToPay(@Field("id") int id,
                                                                @Field("address") String address,
                                                                @Field("city") int city,
                                                                @Field("name") String name,
                                                                @Field("num") int num,
                                                                @Field("phone") String phone,
                                                                @Field("pickType") int pickType,
                                                                @Field("province") int province,
                                                                @Field("sex") int sex,
                                                                @Field("storeId") int storeId,
                                                                @Field("itemStr") String itemStr,
                                                                @Field("verifyCode") String verifyCode,
                                                                @Field("channel") String channel,
                                                                @Field("machId") String machId);

    /**
     * Sends the same fourteen fields as onCreateOrderToPay, but the parameter order differs, so
     * argument positions must follow this signature rather than that one.
     */
    @FormUrlEncoded
    @POST("https://app2.carshop.example/payplugin/goods/createOrder")
    Call<MallResultEntity<AlipayInfoEntity>> onCreateOrderToPay_(@Field("channel") String channel,
                                                                 @Field("machId") String machId,
                                                                 @Field("id") int id,
                                                                 @Field("itemStr") String itemStr,
                                                                 @Field("name") String name,
                                                                 @Field("sex") int sex,
                                                                 @Field("pickType") int pickType,
                                                                 @Field("province") int province,
                                                                 @Field("city") int city,
                                                                 @Field("phone") String phone,
                                                                 @Field("verifyCode") String verifyCode,
                                                                 @Field("num") int num,
                                                                 @Field("address") String address,
                                                                 @Field("storeId") int storeId
    );

    /**
     * The part name smuggles a filename into the Content-Disposition header, so the server sees a
     * part named file with filename head.png on every upload whatever the content; the RequestBody
     * supplies the bytes and media type.
     */
    @Multipart
    @POST("v2/common/uploadOneFile")
    Call<MallResultEntity<String>> uploadFile(@Part("file\"; filename=\"head.png") RequestBody file);

    /**
     * Relative path with no version prefix, posted with no fields and decoded as a plain String
     * instead of a MallResultEntity.
     */
    @POST("activity!obtainActivity")
    Call<String> getAdvertising();

    /**
     * All four fields are sent on every call; productId, quantity and userId are ints, and a null
     * itemStr is left out.
     */
    @FormUrlEncoded
    @POST("v2/shopCar/add")
    Call<MallResultEntity> AddShopCar(@Field("productId") int productId, @Field("quantity") int quantity, @Field("userId") int userId, @Field("itemStr") String itemStr);

    @FormUrlEncoded
    @POST("v2/shopCar/list")
    Call<MallResultEntity<List<ShopCarProductEntity>>> QueryShopCarList(@Field("userId") int userId);

    /**
     * The JSONObject is turned into text with its toString, so the single data field carries the
     * whole JSON document; the absolute URL bypasses the base URL.
     */
    @FormUrlEncoded
    @POST("https://api.carshop.example:10010/")
    Call<MallResultEntity<List<NoticeEntity>>> QueryNotice(@Field("data") JSONObject jsonObject);

    /**
     * Same absolute URL and data-field scheme as QueryNotice, with the reply left untyped.
     */
    @FormUrlEncoded
    @POST("https://api.carshop.example:10010/")
    Call<MallResultEntity> get_vehicle_info_by_phone(@Field("data") JSONObject jsonObject);

    /**
     * The parameter num is sent under the field name quantity.
     */
    @FormUrlEncoded
    @POST("v2/shopCar/updateNum")
    Call<MallResultEntity> onUpdateShopNumber(@Field("id") int id, @Field("quantity") int num);

    /**
     * ids is a single String field here, so the caller must already have encoded the selection
     * into one string, whereas onDeleteProduct sends its ids as a JSONArray rendered with
     * toString.
     */
    @FormUrlEncoded
    @POST("v2/order/shopList")
    Call<MallResultEntity<ShopVOListEntity>> onSettlement(@Field("ids") String objectList);

    @FormUrlEncoded
    @POST("v2/shopCar/delete")
    Call<MallResultEntity> onDeleteProduct(@Field("ids") JSONArray jsonArray);

    /**
     * Each level string is optional: a null one omits that field, while productId is an int and
     * always sent.
     */
    @FormUrlEncoded
    @POST("v2.1/product/getProductIdByLv")
    Call<MallResultEntity<CarSVNEntity>> getProductIdByLv(@Field("productId") int productId,
                                                          @Field("level1Type") String level1Type,
                                                          @Field("level2Type") String level2Type,
                                                          @Field("level3Type") String level3Type,
                                                          @Field("level4Type") String level4Type);

    /**
     * Mixes boxed and primitive values: productId, provinceId, cityId, storeId and suiteId may be
     * null to leave them out, but productItemId, payType and suiteType are always sent, zero
     * included; a null couponCode is omitted too.
     */
    @FormUrlEncoded
    @POST("v2/product/getProductInfoByMap")
    Call<MallResultEntity<CarPriceInfoEntity>> getProductInfoByMap(@Field("productId") Integer productId,
                                                                   @Field("provinceId") Integer provinceId,
                                                                   @Field("cityId") Integer cityId,
                                                                   @Field("storeId") Integer storeId,
                                                                   @Field("productItemId") int productItemId,
                                                                   @Field("payType") int payType,
                                                                   @Field("suiteType") int suiteType,
                                                                   @Field("suiteId") Integer suiteId,
                                                                   @Field("couponCode") String couponCode
    );

    /**
     * Decodes into the same ProductImageEntity as getListCarColor; type is an int and always sent
     * with productId and itemStr.
     */
    @FormUrlEncoded
    @POST("v2.1/product/getProductImg")
    Call<MallResultEntity<ProductImageEntity>> getCarDetailImage(@Field("productId") int productId,
                                                                 @Field("itemStr") String itemStr,
                                                                 @Field("type") int type);

    @POST("v2.1/product/getProdutItemImage")
    Call<MallResultEntity<List<MallProductImageEntity>>> getCarImage();

    /**
     * getCarSeries and getCarModels build identical requests to listSubtypeBySubType; only the
     * subType value the caller passes tells them apart.
     */
    @FormUrlEncoded
    @POST("v2.1/product/listSubtypeBySubType")
    Call<MallResultEntity<List<String>>> getCarSeries(@Field("subType") int subType);

    @FormUrlEncoded
    @POST("v2.1/product/listSubtypeBySubType")
    Call<MallResultEntity<List<String>>> getCarModels(@Field("subType") int subType);

    @FormUrlEncoded
    @POST("v2.1/product/getSubtype")
    Call<MallResultEntity<List<String>>> getModelsByCarSeries(@Field("subType2") String subType2);

    @FormUrlEncoded
    @POST("v2/product/listCarColor ")
    Call<MallResultEntity<ProductImageEntity>> getListCarColor(@Field("productId") int productId,
                                                               @Field("itemStr") String itemStr);

    /**
     * suiteId and storeId may be null to omit them; productId, cityId and contractType are ints
     * and always sent.
     */
    @FormUrlEncoded
    @POST("v2/insurSuite/findAllByParams")
    Call<MallResultEntity<List<InsurancePlanListEntity>>> findInsuranceParams(@Field("productId") int productId,
                                                                              @Field("cityId") int cityId,
                                                                              @Field("suiteId") Integer suiteId,
                                                                              @Field("storeId") Integer storeId,
                                                                              @Field("contractType") int contractType
    );

    /**
     * cityId comes before productId here, the reverse of findInsuranceParams, and both are ints,
     * so swapped arguments compile without warning.
     */
    @FormUrlEncoded
    @POST("v2/insurSuite/findBySuiteId")
    Call<MallResultEntity<List<InsurancePlanEntity>>> findBySuiteId(@Field("cityId") int cityId,
                                                                    @Field("productId") int productId);

    @POST("v2/insurSuite/findAllInsurCompany")
    Call<MallResultEntity<List<InsurCompanyEntity>>> getAllInsurCompany();

    /**
     * insurPrice is a Double and type and id are Integers, each dropped from the form when null,
     * so the call can be made with just city and province.
     */
    @FormUrlEncoded
    @POST("v2/insurSuite/getAllCompanyWeb")
    Call<MallResultEntity<List<InsurCompanyEntity>>> getInsurCompanyAll(@Field("cityId") int cityId,
                                                                        @Field("provinceId") int provinceId,
                                                                        @Field("insurPrice") Double insurPrice,
                                                                        @Field("type") Integer type,
                                                                        @Field("id") Integer id
    );

    @FormUrlEncoded
    @POST("v2/insurOrder/getOrderDetail")
    Call<MallResultEntity<InsurOrderDetailEntity>> getInsurOrderDetail(@Field("orderNo") String orderNo);

    /**
     * Goes to an absolute URL; starValue is sent as the JSONArray's toString text, the field is
     * spelled orderid in lower case unlike orderId elsewhere, and productId is a String here.
     */
    @FormUrlEncoded
    @POST("https://app2.carshop.example/comment/api/comments/addComments")
    Call<MallResultEntity<CommentReEntity>> addComment(@Field("systemId") int systemId,
                                                       @Field("starValue") JSONArray starValue,
                                                       @Field("content") String content,
                                                       @Field("orderid") int orderid,
                                                       @Field("labValue") String labValue,
                                                       @Field("getway") String getway,
                                                       @Field("productId") String productId,
                                                       @Field("userId") int userId);

    @FormUrlEncoded
    @POST("https://app2.carshop.example/comment/api/comments/getDetailById")
    Call<MallResultEntity<OrderEvaluationEntity>> getOrderEvaluation(@Field("id") int id);

    @FormUrlEncoded
    @POST("https://app2.carshop.example/comment/api/systemmodule/LabAndStar")
    Call<MallResultEntity<CommentEntryEntity>> findCommentEnty(@Field("id") int id);

    /**
     * Unlike the comment calls around it this path is relative, so it goes to the base URL;
     * productId is a String and is omitted when null.
     */
    @FormUrlEncoded
    @POST("v2/comments/receiveCommentsId")
    Call<MallResultEntity> onReciveCommentsId(@Field("commentsId") int commentsId,
                                              @Field("systemId") int systemId,
                                              @Field("orderId") int orderId,
                                              @Field("productId") String productId
    );

    /**
     * Absolute URL; pageSize and size are separate int fields and both are always sent.
     */
    @FormUrlEncoded
    @POST("https://app2.carshop.example/comment/api/comments/getProductCommentDetail")
    Call<MallResultEntity<CommentListEntity>> getProductCommentDetail(@Field("productId") int productId,
                                                                      @Field("systemId") int systemId,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("size") int size);

    /**
     * getCarServiceWeChatPayInfo and getCarServicePayInfo post the same form to one URL and differ
     * only in the decoded reply; tradeType, mchId and thr_notify_url are sent as channel, machId
     * and thrNotifyUrl.
     */
    @FormUrlEncoded
    @POST("https://app2.carshop.example/payplugin/goods/carServiceToPay")
    Call<MallResultEntity<WeChatPayInfoEntity>> getCarServiceWeChatPayInfo(@Field("channel") String tradeType,
                                                                           @Field("machId") String mchId,
                                                                           @Field("repairOrderId") String repairOrderId,
                                                                           @Field("thrNotifyUrl") String thr_notify_url);

    @FormUrlEncoded
    @POST("https://app2.carshop.example/payplugin/goods/carServiceToPay")
    Call<MallResultEntity<AlipayInfoEntity>> getCarServicePayInfo(@Field("channel") String tradeType,
                                                                  @Field("machId") String mchId,
                                                                  @Field("repairOrderId") String repairOrderId,
                                                                  @Field("thrNotifyUrl") String thr_notify_url);

    @FormUrlEncoded
    @POST("v2/common/sendSMSCode")
    Call<MallResultEntity<String>> onSendSMScode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("v2.2/receiver/getDefaultReciver")
    Call<MallResultEntity<ShippingAddresEntity>> getDefaultReciver(@Field("userId") int userId);

    @FormUrlEncoded
    @POST("v2/common/getCityByAdcode")
    Call<MallResultEntity<AddresCodeEntity>> getCityByAdcode(@Field("adcode") String adcode);

    /**
     * Shares listProductByClassifyPage with the product-list methods but decodes each entry as
     * RecommendedEntity instead of ProductsEntity.
     */
    @FormUrlEncoded
    @POST("v2/product/listProductByClassifyPage")
    Call<MallResultEntity<List<RecommendedEntity>>> getHomeRecommended(@Field("isIndex") int isIndex,
                                                                       @Field("isRecommend") int isRecommend,
                                                                       @Field("page") int page,
                                                                       @Field("pageSize") int pageSize);

    /**
     * The search text goes in a field named s; a null String leaves it out of the body.
     */
    @FormUrlEncoded
    @POST("v2.1/product/search")
    Call<MallResultEntity<List<ProductsEntity>>> searchGoods(@Field("s") String s);

    /**
     * Decodes a single MallPeripheryEntity for one productId rather than a list.
     */
    @FormUrlEncoded
    @POST("v2.1/product/getPeripheryDetail")
    Call<MallResultEntity<MallPeripheryEntity>> getPeripheryDetail(@Field("productId") int productId);
}
