/*
 * Prepares the dialog's stamps list. It sets a linear layout, builds the spacing list off the main
 * thread, then installs the adapter and an ItemTouchHelper whose callback forwards moves to that
 * adapter's moveItem. owner.stampsAdapter must be assigned before the swap action is built,
 * because that action is bound to the adapter instance.
 */
package app.stamps

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.StampFunctionReference
import app.settings.SwipeTouchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wires the stamps RecyclerView and its drag-to-reorder touch helper.
 */
class SetupStampsRecycler(private val owner: StampsDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form StampsDialog launches it in: the dialog, then an unused continuation. */
    constructor(owner: StampsDialog, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val binding = owner.binding
        binding.recyclerView.layoutManager = LinearLayoutManager(owner.context)
        // SpacingCalculator reads preferences, so it runs on the IO dispatcher. After it returns,
        // run resumes on the caller's context to touch the views.
        val list = withContext(Dispatchers.IO) {
            SpacingCalculator(owner).calculate()
        }
        // The adapter is given a reference to the dialog's startReOrdering(ViewHolder) method.
        owner.stampsAdapter = StampsAdapter(list, StampFunctionReference(1, owner, StampsDialog::class.java, "startReOrdering", "startReOrdering(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V", 0, 3))
        owner.binding.recyclerView.adapter = owner.stampsAdapter
        val itemTouchHelperCallback = SwipeTouchCallback(SwapItemsAction(2, owner.stampsAdapter, StampsAdapter::class.java, "moveItem", "moveItem(II)V", 0))
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        owner.itemTouchHelper = itemTouchHelper
        owner.binding.recyclerView.let { itemTouchHelper.attachToRecyclerView(it) }
    }
}
