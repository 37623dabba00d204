/*
 * Shows a generated recipe string on a screen and renders it as lightweight Markdown.
 * AiRecipeResultScreen puts the raw text in a card with a header, a copy button and two fixed
 * badges, then passes the same string to AiRecipeMarkdown. AiRecipeMarkdown splits the text into
 * lines and classifies each line in a fixed order: first visible line, label line, heading,
 * unordered item, numbered item, then plain text. It emits one composable per line, and
 * parseNumberedItem splits numbered items. The copy button always copies the untouched input, not
 * the rendered form.
 */
package app.ui.recipes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.settings.SubpageTopBar
import i18n.localize
import java.util.regex.Pattern

/**
 * AI 食谱生成结果 — Markdown 渲染输出。
 */
@Composable
fun AiRecipeResultScreen(result: String, onBack: () -> Unit) {
  val clipboardManager = LocalClipboardManager.current
  // Remembered across recompositions and never set back to false, so the button label stays in its
  // copied state once pressed.
  val copiedState = remember { mutableStateOf(false) }
  val colorScheme = MaterialTheme.colorScheme

  Scaffold(
    topBar = { SubpageTopBar(title = t { skill_ai_recipe_generator }, onBack = onBack) },
    containerColor = colorScheme.surface,
  ) { padding ->
    ScrollableResultContent(colorScheme, result, clipboardManager, copiedState, padding)
  }
}

/** Head of the result card: title and subtitle with the copy button, then the two badges. */
@Composable
internal fun AiRecipeResultCopyContent(
  colorScheme: ColorScheme,
  result: String,
  clipboardManager: ClipboardManager,
  copiedState: MutableState<Boolean>,
) {
  var copied by copiedState
  Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      // The weight lets the title column take the leftover width, so the copy button keeps
      // its natural size on the right.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Text(
          text = t { skill_ai_recipe_generator },
          style = MaterialTheme.typography.titleLarge,
          fontWeight = FontWeight.SemiBold,
          color = colorScheme.onSurface,
        )
        Text(
          text = t { ia_recipe_result },
          style = MaterialTheme.typography.bodySmall,
          color = colorScheme.onSurfaceVariant,
        )
      }
      // Copies the raw result string, including any Markdown markers, rather than the
      // rendered text.
      TextButton(onClick = {
        clipboardManager.setText(AnnotatedString(result))
        copied = true
      }) {
        Text(
          text = if (copied) t { ia_recipe_copied } else t { ia_recipe_copy_button },
          color = colorScheme.primary,
        )
      }
    }

    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // A corner radius of 999.dp is larger than any chip height, so it always draws a full
      // pill shape.
      Surface(
        shape = RoundedCornerShape(999.dp),
        color = colorScheme.surfaceContainerLow,
      ) {
        Text(
          text = t { ia_recipe_model_deepseek },
          style = MaterialTheme.typography.labelLarge,
          color = colorScheme.primary,
          modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
      }
      Surface(
        shape = RoundedCornerShape(999.dp),
        color = colorScheme.surfaceContainerLow,
      ) {
        Text(
          text = t { ia_recipe_badge_recoverable },
          style = MaterialTheme.typography.labelLarge,
          color = colorScheme.onSurfaceVariant,
          modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
      }
    }
  }
}

/**
 * 轻量 Markdown 渲染引擎 — 解析结构化食谱文本。
 *
 * 支持格式：
 * - 标签行: 适合阶段：...
 * - 段落标题: ### 蔬菜汤
 * - 无序列表: - xxx
 * - 有序列表: 1. xxx
 * - 粗体标记: **xxx**（普通正文中去除）
 */
@Composable
fun AiRecipeMarkdown(result: String) {
  // An empty result splits into a single empty line, which renders as a single spacer.
  val lines = result.split("\n")
  // This is -1 when every line is blank. No index then matches, so no title is drawn and every
  // line becomes a spacer.
  val firstVisibleIndex = lines.indexOfFirst { it.trim().isNotEmpty() }

  // Each branch ends with an early return, so every line produces exactly one element, and the
  // order of the checks decides which style wins.
  lines.forEachIndexed { index, rawLine ->
    val line = rawLine.trim()
    // A blank line becomes a small fixed gap rather than being dropped, which keeps paragraph
    // breaks from the input.
    if (line.isEmpty()) {
      Spacer(modifier = Modifier.height(4.dp))
      return@forEachIndexed
    }

    // 第一行通常是标题
    if (index == firstVisibleIndex) {
      // Leading and trailing hashes and spaces are trimmed, so "### 蔬菜汤" shows as "蔬菜汤" in the
      // largest style.
      Text(
        text = line.trim('#', ' '),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurface,
      )
      return@forEachIndexed
    }

    // 特殊标签行（适合阶段/FODMAP/阶段）
    val isLabelLine = line.startsWith("适合阶段") ||
      line.startsWith("阶段：") ||
      line.startsWith("FODMAP")

    // Label lines are tested before headings, so a prefix-matching line always shows as a chip,
    // even if it is short and starts with a keyword.
    if (isLabelLine) {
      Surface(
        shape = RoundedCornerShape(999.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
      ) {
        Text(
          text = line,
          style = MaterialTheme.typography.labelLarge,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        )
      }
      return@forEachIndexed
    }

    // ### 标题
    val isHeading = line.startsWith("###") || line.startsWith("##") || line.startsWith("#")

    // 以关键词开头的短行视为段落标题
    val stripped = line.trim('#', ' ', '•', '-', '*').trim()
    // A short line of at most 32 characters after stripping markers is promoted to a section title
    // when it starts with a localized keyword. For example, "营养说明：" strips to a 5-character
    // string; if it matches, it shows as "营养说明" with the accent bar.
    val isBoldParagraph = !isHeading && stripped.length <= 32 &&
      listOf(
        localize("食材"),
        localize("做法"),
        localize("说明"),
        localize("注意"),
        localize("营养"),
        localize("用量"),
        localize("烹饪"),
        localize("主要风险"),
      ).any { stripped.startsWith(it) }

    // Heading detection runs before the list checks, so a bulleted line whose stripped text is a
    // short keyword line renders as a section title, not as a bullet.
    if (isHeading || isBoldParagraph) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // A 3×18 dp rounded bar in the primary color marks section titles.
        Box(
          modifier = Modifier
            .height(18.dp)
            .width(3.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(MaterialTheme.colorScheme.primary)
        )
        // Trailing full-width and ASCII colons are removed so the title reads without its
        // separator.
        Text(
          text = (if (isBoldParagraph) stripped else line.trim('#', ' ')).replace("**", "").trimEnd('：', ':'),
          style = MaterialTheme.typography.titleMedium,
          fontWeight = FontWeight.SemiBold,
          color = MaterialTheme.colorScheme.onSurface,
        )
      }
      return@forEachIndexed
    }

    // 无序列表
    if (line.startsWith("- ") || line.startsWith("* ") || line.startsWith("· ") || line.startsWith("• ")) {
      Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Text(
          text = "•",
          color = MaterialTheme.colorScheme.primary,
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.bodyMedium,
        )
        // Only one leading marker is actually present, because the line matched one of the
        // prefixes, and trim then drops the space after it. For example, "- 盐 2g" shows as "盐 2g".
        Text(
          text = line.removePrefix("-").removePrefix("*").removePrefix("·").removePrefix("•").trim(),
          color = MaterialTheme.colorScheme.onSurface,
          style = MaterialTheme.typography.bodyMedium,
        )
      }
      return@forEachIndexed
    }

    // 有序列表
    val orderedMatch = parseNumberedItem(line)
    // A line that is just a number and a separator, such as "1.", has no content to capture, so it
    // falls through to plain text.
    if (orderedMatch != null) {
      val (number, content) = orderedMatch
      Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Surface(
          shape = RoundedCornerShape(999.dp),
          color = MaterialTheme.colorScheme.primaryContainer,
        ) {
          Text(
            text = number,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
          )
        }
        // The weight lets long step text wrap beside the number badge instead of pushing past the
        // row.
        Text(
          text = content,
          modifier = Modifier.weight(1f),
          color = MaterialTheme.colorScheme.onSurface,
          style = MaterialTheme.typography.bodyMedium,
        )
      }
      return@forEachIndexed
    }

    // 普通正文行
    Text(
      text = line.replace("**", ""),
      color = MaterialTheme.colorScheme.onSurface,
      style = MaterialTheme.typography.bodyLarge,
    )
  }
}

/**
 * Splits a numbered list line into its number and its text, or returns null when the line does not
 * have that shape.
 */
fun parseNumberedItem(line: String): Pair<String, String>? {
  // Accepts a run of digits, then "、", "." or ")", optional whitespace and at least one more
  // character. For example, "12、加水" yields ("12", "加水"). The pattern is compiled anew on every
  // call.
  val matcher = Pattern.compile("^(\\d+)[、.)]\\s*(.+)$").matcher(line)
  // matches() requires the whole line to fit, so the number must come first and nothing is skipped
  // before it.
  if (!matcher.matches()) return null
  return matcher.group(1) to matcher.group(2)
}
