package com.map.timestampcamera.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.MainBinding

/** The camera screen. */
class MainActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val STATIC_INIT = 0

        @JvmField
        val companionMarker = 0
    }

    lateinit var binding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
