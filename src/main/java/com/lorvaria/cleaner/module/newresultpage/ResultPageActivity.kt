/*
 * Result page titled from key_title, whose body is one TextView holding the tip, description and
 * content extras, one per line in that order.
 */
package com.lorvaria.cleaner.module.newresultpage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** 结果页：标题，和提示、描述、内容 */
@Route(path = "/newResultPage/ResultPageActivity")
class ResultPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("key_title")
        setContentView(TextView(this).apply {
            // mapNotNull drops missing extras; with only key_tip and key_result_content present,
            // the text is two lines with no blank line between them.
            text = listOf("key_tip", "key_result_desc", "key_result_content").mapNotNull { intent.getStringExtra(it) }.joinToString("\n")
        })
    }
}
