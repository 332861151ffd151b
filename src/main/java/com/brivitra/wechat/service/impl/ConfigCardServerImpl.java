/*
 * Builds a signed ConfigCard: it fills in app id, current Unix-second timestamp, a random nonce,
 * page URL and jsapi ticket. Then confirmToMap turns the card's fields into a key-sorted map,
 * config joins it as key=value pairs with '&', and the SHAUtil.SHAOne digest of that string
 * becomes the signature. The appid and signature fields stay out of the signed string.
 */
package com.brivitra.wechat.service.impl;

import com.beust.jcommander.ParameterException;
import com.brivitra.commons.RandomDigital;
import com.brivitra.wechat.service.ConfigCardServer;
import com.brivitra.wechat.service.model.ConfigCard;
import com.brivitra.wechat.service.util.SHAUtil;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 微信卡券实现类
 */
@Service
public class ConfigCardServerImpl implements ConfigCardServer {

    private static final Logger log = LoggerFactory.getLogger(ConfigCardServerImpl.class);

    @Value("${wx.cardURL:}")
    private String cardURL;

    @Value("${wx.card.shelvesUrl:}")
    private String shelvesUrl;//上架优惠券url

    @Override
    public ConfigCard config(String appid,String jsapiTicket,String url)throws Exception{
        ConfigCard configCard = new ConfigCard();
        configCard.setAppid(appid);
        // Seconds, not milliseconds: 1700000000123 ms divided by 1000 gives 1700000000.
        configCard.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        configCard.setNoncestr(RandomDigital.randomNumber(29));
        configCard.setUrl(url);
        configCard.setJsapi_ticket(jsapiTicket);
        Map<String, String> confirm = confirmToMap(configCard);
        StringBuilder signatureString = new StringBuilder();
        // Entries come out in the TreeMap's key order; entries a=1 and b=2 give "a=1&b=2&" before
        // trimming.
        for (Map.Entry<String, String> entry : confirm.entrySet()) {
            signatureString.append(entry.getKey());
            signatureString.append("=");
            signatureString.append(entry.getValue());
            signatureString.append("&");
        }
        // Drops the trailing '&'; the length check keeps an empty map from reaching
        // deleteCharAt(-1).
        if (signatureString.length() > 0) {
            signatureString.deleteCharAt(signatureString.length() - 1);
        }
        log.info("排序：" + signatureString);

        String sign = SHAUtil.SHAOne(signatureString.toString());

        log.info("签名：" + sign);
        configCard.setSignature(sign);
        if(configCard==null){
            throw new ParameterException("参数异常");
        }
        return configCard;
    }

    /**
     * Reads each declared ConfigCard field by reflection, keeping non-null String or Integer
     * values as strings; values of other types are skipped. The TreeMap sorts keys in natural
     * String order, which fixes the order of the signed string.
     */
    private static Map<String, String> confirmToMap(ConfigCard configCard) {
        Map<String, String> map = new TreeMap<>();
        Field[] fields = ConfigCard.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object value = field.get(configCard);
                if (null != value && !field.getName().equals("signature") && !field.getName().equals("appid")) {
                    if (value instanceof String) {
                        map.put(field.getName(), (String) value);
                    } else if (value instanceof Integer) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
