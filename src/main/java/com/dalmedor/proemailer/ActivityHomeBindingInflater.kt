/*
 * Supplies the view binding inflater as a function object that HomeActivity passes to its base
 * class constructor.
 */
package com.dalmedor.proemailer

import android.view.LayoutInflater
import com.dalmedor.proemailer.databinding.ActivityHomeBinding

object ActivityHomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityHomeBinding {
        val binding = ActivityHomeBinding.inflate(inflater)
        return binding
    }
}
