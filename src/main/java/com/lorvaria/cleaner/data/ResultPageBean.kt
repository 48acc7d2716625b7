/*
 * A mutable holder whose fields are all null, and whose isFinishCurrentPage is false, until they
 * are set.
 */
package com.lorvaria.cleaner.data

/** 网页要打开的页面：路由和结果页的参数 */
class ResultPageBean {
    var path: String? = null
    var type: Int? = null
    var tip: String? = null
    var where: String? = null
    var title: String? = null
    var desc: String? = null
    var content: String? = null
    var isFinishCurrentPage = false
}
