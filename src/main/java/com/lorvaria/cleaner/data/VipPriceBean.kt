package com.lorvaria.cleaner.data

/** 网页给的一档会员价格，字段原样保存 */
class VipPriceBean : HashMap<String, Any?>()
