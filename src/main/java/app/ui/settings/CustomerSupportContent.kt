/*
 * Draws the bottom area of a support chat from a SupportState, choosing one of two layouts. A
 * closed conversation gets a notice and a button that calls backToList. An open one gets a draft
 * field, a send button, and either an attachment button or a discard button. Edits and sends go to
 * the view model through updateDraft and send, while discard resets the caller's pendingDraft and
 * lastSendFailed holders before calling abandonPending. Reading uiState.value inside the
 * composable redraws the area whenever the state changes.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.ui.settings.CustomerSupportViewModel

/**
 * All five parameters belong to the caller; this function only reads uiState and writes the three
 * MutableState holders from click handlers.
 */
@Composable
internal fun CustomerSupportContent(
    uiState: State<SupportState>,
    viewModel: CustomerSupportViewModel,
    pendingDraft: MutableState<String?>,
    lastSendFailed: MutableState<Boolean>,
    attachmentMenuState: MutableState<Boolean>
) {
            // The closed case must come first, because a closed conversation also has chatOpen
            // true, so swapping the branches would show the input field for it; when chatOpen is
            // false neither branch matches and nothing is drawn.
            when {
                uiState.value.chatOpen && uiState.value.conversationClosed -> {
                    // Unlike the open layout, this column has no imePadding, since it holds no
                    // text field.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = Localizer.localize("\u4f1a\u8bdd\u5df2\u7ed3\u675f\u3002\u5982\u9700\u7ee7\u7eed\uff0c\u8bf7\u53d1\u8d77\u65b0\u54a8\u8be2\u3002"),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The button hands control back to the view model through backToList; no
                        // local state is touched.
                        Button(
                            onClick = viewModel::backToList
                        ) {
                            Text(Localizer.localize("返回咨询列表"))
                        }
                    }
                }

                uiState.value.chatOpen -> {
                    // imePadding lifts the column above the on-screen keyboard while the draft is
                    // typed.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .imePadding()
                            .navigationBarsPadding()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The field is locked while a send is in flight or its delivery is
                        // unconfirmed, so the text already sent stays unchanged for a retry; it
                        // grows from 2 to 5 lines, then scrolls.
                        OutlinedTextField(
                            value = uiState.value.draft,
                            onValueChange = viewModel::updateDraft,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !uiState.value.sending && !uiState.value.deliveryUnconfirmed,
                            label = { Text(Localizer.localize("输入消息")) },
                            maxLines = 5,
                            minLines = 2)
                        // This warning appears only in the unconfirmed case, in the error colour,
                        // together with the Discard button below.
                        if (uiState.value.deliveryUnconfirmed) {
                            Text(
                                text = Localizer.localize("\u9001\u8fbe\u72b6\u6001\u672a\u77e5\u3002\u8bf7\u4fdd\u7559\u5185\u5bb9\u5e76\u91cd\u8bd5\uff1b\u653e\u5f03\u540e\u518d\u6b21\u53d1\u9001\u53ef\u80fd\u4ea7\u751f\u91cd\u590d\u6d88\u606f\u3002"),
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Discard drops the unconfirmed attempt and its retry key, so the
                            // draft can be edited and the next send gets a fresh key.
                            if (uiState.value.deliveryUnconfirmed) {
                                // Both local holders are cleared before abandonPending runs, so
                                // the caller's own copy of the pending draft and its failure flag
                                // never outlive the abandoned attempt.
                                TextButton(
                                    onClick = {
                                        pendingDraft.value = null
                                        lastSendFailed.value = false
                                        viewModel.abandonPending()
                                    }
                                ) {
                                    Text(Localizer.localize("放弃"))
                                }
                            } else {
                                // In the normal case the left slot holds the attachment button and
                                // a length note instead of Discard.
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Opening the menu only sets the shared flag to true; this
                                    // code never sets it back to false.
                                    IconButton(
                                        onClick = { attachmentMenuState.value = true },
                                        enabled = !uiState.value.loading && !uiState.value.sending
                                    ) {
                                        Icon(Icons.Default.AttachFile, contentDescription = null)
                                    }
                                    Text(
                                        text = Localizer.localize("\u6700\u591a 2000 \u5b57"),
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                            // Send stays enabled while delivery is unconfirmed, so pressing it
                            // again resends the same locked draft. For example, a draft of two
                            // spaces is blank and keeps the button off, and loading or sending
                            // also disables it.
                            Button(
                                onClick = viewModel::send,
                                enabled = uiState.value.draft.isNotBlank()
                                    && !uiState.value.loading
                                    && !uiState.value.sending
                            ) {
                                // The label shows the in-progress text for as long as sending is
                                // true.
                                Text(
                                    if (uiState.value.sending)
                                        Localizer.localize("发送中...")
                                    else
                                        Localizer.localize("发送")
                                )
                            }
                        }
                    }
                }
            }
}
