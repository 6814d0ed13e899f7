// 代替 AndroidPicker 的 CountyEntity（区县）
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
