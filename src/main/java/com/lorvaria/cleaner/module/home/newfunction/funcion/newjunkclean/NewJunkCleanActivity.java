package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 垃圾清理页
 */
public class NewJunkCleanActivity extends AppCompatActivity {
}
