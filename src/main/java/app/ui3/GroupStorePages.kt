package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.PhaseBGroupStore

/*
 * Route groupStore/{groupId} (AppNavGraph): the group's store and its products
 * (GroupStoreLoader). The group page that opened it is out of the build; this is its plainest form.
 */
@Composable
fun GroupStorePage(groupId: Int, onBack: () -> Unit) {
    val store = remember { mutableStateOf<PhaseBGroupStore?>(null) }
    val products = remember { mutableStateOf<List<*>>(emptyList<Any?>()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(groupId) { GroupStoreLoader(groupId, store, products, loading).execute() }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text(store.value?.title ?: "群小店")
        }
        if (!loading.value && store.value == null) Text("本群还没有开通群小店", Modifier.padding(horizontal = 16.dp))
        // the products are app/ui2/ListContentBuilder kind 11 (ListItemRenderer 11 each: a card of
        // ComposeCardLambda 16 whose tap, ActionLambda 24, hands on the product's id), in two columns as
        // showGroupStore draws them. No file opens a group store's product (showGroupStore's onProduct has no caller): the tap
        // hands on to nothing.
        @Suppress("UNCHECKED_CAST")
        LazyVerticalGrid(GridCells.Fixed(2), contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp), content = app.ui2.ListContentBuilder(products as MutableState<Any?>, {}, 11))
    }
}
