/*
 * Spring Boot entry point that registers the MyBatis mappers and provides a plain RestTemplate and
 * a StringRedisTemplate for injection.
 */
package com.brivitra;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * Mapper interfaces are scanned from three packages, including the one holding the Agent* mappers;
 * a mapper placed outside them won't be injectable.
 */
@SpringBootApplication
@MapperScan({"com.brivitra.interactive.dal.mapper", "com.brivitra.wechat.dal.mapper", "com.brivinia.partner.platform.mapper"})
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

    @Bean
    public RestTemplate jsonRestTemplate() {
        return new RestTemplate();
    }

    /** String serializers throughout, so hashes written by redis-cli or the platform read back as text. */
    @Bean
    public StringRedisTemplate redisTemplate(RedisConnectionFactory connectionFactory) {
        return new StringRedisTemplate(connectionFactory);
    }
}
