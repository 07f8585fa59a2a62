package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content is a view binding, with the screen navigation the fragments use.
 */
abstract class ViewBindingActivity<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T
) : AppCompatActivity() {

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    open fun initialize() {}

    open fun installSplashScreen() {}

    /**
     * Shows next over the current screen; back returns to it.
     */
    fun openScreen(containerId: Int, current: Fragment?, next: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            current?.let { hide(it) }
            add(containerId, next)
            addToBackStack(null)
        }.commit()
    }

    /**
     * Makes fragment the root screen: the screens opened over the old one are dropped.
     */
    fun navigateTo(containerId: Int, fragment: Fragment) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /**
     * The screen on top in the container.
     */
    fun findCurrentFragment(fragmentManager: FragmentManager, containerId: Int): Fragment? =
        fragmentManager.fragments.lastOrNull { it.id == containerId && it.isVisible }
            ?: fragmentManager.findFragmentById(containerId)
}
